/*
 * Binds the setWalkingDurationField text view of view_walking_duration_field, with the parent
 * group as root once inflate has attached the layout's views to it. inflate passes that parent to
 * bind, which throws with the id's resource name if the field cannot be found below the root.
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

/** Views of view_walking_duration_field, merged into the custom view that inflates it. */
public final class WalkingDurationFieldBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView setWalkingDurationField;

    private WalkingDurationFieldBinding(@NonNull View rootView,
            @NonNull TextView setWalkingDurationField) {
        this.rootView = rootView;
        this.setWalkingDurationField = setWalkingDurationField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingDurationFieldBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing parent as the root both attaches the views and makes them children that bind can
        // find through parent.
        inflater.inflate(R.layout.view_walking_duration_field, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingDurationFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup so that the message after the block can name it
            // if the lookup returns null.
            id = R.id.setWalkingDurationField;
            TextView setWalkingDurationField = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (setWalkingDurationField == null) {
                break missingId;
            }
            // The constructor is private, so this is the only way an instance is made, and it
            // always holds a found field.
            return new WalkingDurationFieldBinding(rootView, setWalkingDurationField);
        }
        // An example message ends in id/setWalkingDurationField, since getResourceName returns
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
