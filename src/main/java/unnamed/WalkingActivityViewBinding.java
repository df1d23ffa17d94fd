/*
 * Binds the single text view of the walking-activity layout after it is inflated into a parent
 * view. inflate attaches the layout to the parent and passes that parent to bind, so getRoot
 * returns the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_walking_activity, merged into the custom view that inflates it. */
public final class WalkingActivityViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView activityTextView;

    private WalkingActivityViewBinding(@NonNull View rootView, @NonNull TextView activityTextView) {
        this.rootView = rootView;
        this.activityTextView = activityTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingActivityViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws here with message "parent", since the views need a parent to attach
        // to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_walking_activity, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingActivityViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.activityTextView;
            // A view under this id that is not a TextView throws ClassCastException instead.
            TextView activityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityTextView == null) {
                break missingId;
            }
            return new WalkingActivityViewBinding(rootView, activityTextView);
        }
        // Reached only when activityTextView is missing; the message names its id in full resource
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
