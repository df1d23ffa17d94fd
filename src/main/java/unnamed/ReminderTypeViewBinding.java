/*
 * Gives typed access to the icon and name of one reminder kind item, whose layout is inflated
 * straight into a parent view rather than under a root of its own. inflate fills the given parent
 * and passes that same parent to bind as the root, so getRoot returns the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_reminder_type_item, merged into the custom view that inflates it. */
public final class ReminderTypeViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView reminderTypeIcon;

    @NonNull
    public final TextView reminderTypeName;

    private ReminderTypeViewBinding(@NonNull View rootView, @NonNull ImageView reminderTypeIcon,
            @NonNull TextView reminderTypeName) {
        this.rootView = rootView;
        this.reminderTypeIcon = reminderTypeIcon;
        this.reminderTypeName = reminderTypeName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderTypeViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a Java caller from passing null, so this check
        // fails early with a message naming the parameter.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater adds the layout's views to parent,
        // which is why bind then searches for the children under parent itself.
        inflater.inflate(R.layout.view_reminder_type_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ReminderTypeViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reminder_type_icon;
            ImageView reminderTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (reminderTypeIcon == null) {
                break missingId;
            }
            id = R.id.reminder_type_name;
            TextView reminderTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reminderTypeName == null) {
                break missingId;
            }
            return new ReminderTypeViewBinding(rootView, reminderTypeIcon, reminderTypeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
