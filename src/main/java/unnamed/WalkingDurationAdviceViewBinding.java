/*
 * Binds the single durationText view of view_walking_duration_advice, using as root the parent
 * group that inflate fills with the layout's views. inflate attaches and then calls bind on the
 * same parent. bind throws a NullPointerException that names the id when the view is absent.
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

/** Views of view_walking_duration_advice, merged into the custom view that inflates it. */
public final class WalkingDurationAdviceViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView durationText;

    private WalkingDurationAdviceViewBinding(@NonNull View rootView,
            @NonNull TextView durationText) {
        this.rootView = rootView;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingDurationAdviceViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added to parent inside this call because a non-null root is passed. The
        // return value is discarded, and parent is bound instead.
        inflater.inflate(R.layout.view_walking_duration_advice, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingDurationAdviceViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.durationText;
            // The search covers the views below rootView. A view with this id but of another type
            // throws ClassCastException at the cast.
            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }
            return new WalkingDurationAdviceViewBinding(rootView, durationText);
        }
        // Converting the numeric id to its resource name makes the message readable, for example
        // ending in id/durationText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
