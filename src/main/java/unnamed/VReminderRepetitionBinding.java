/*
 * Binds the two text views of the reminder repetition layout once that layout is inflated into a
 * parent view. inflate attaches the views to the parent and passes it to bind, so getRoot is that
 * parent; bind throws a NullPointerException naming the first missing id.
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

/** Views of view_reminder_repetition, merged into the custom view that inflates it. */
public final class VReminderRepetitionBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView vrrSubTitle;

    @NonNull
    public final TextView vrrValue;

    private VReminderRepetitionBinding(@NonNull View rootView, @NonNull TextView vrrSubTitle,
            @NonNull TextView vrrValue) {
        this.rootView = rootView;
        this.vrrSubTitle = vrrSubTitle;
        this.vrrValue = vrrValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VReminderRepetitionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws here with message "parent", since the layout can only be attached
        // to an existing view.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_reminder_repetition, parent);
        return bind(parent);
    }

    @NonNull
    public static VReminderRepetitionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order: if both views are absent, the error names vrr_sub_title.
            id = R.id.vrr_sub_title;
            TextView vrrSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrrSubTitle == null) {
                break missingId;
            }
            id = R.id.vrr_value;
            TextView vrrValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrrValue == null) {
                break missingId;
            }
            return new VReminderRepetitionBinding(rootView, vrrSubTitle, vrrValue);
        }
        // id still holds the id of the failed lookup, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
