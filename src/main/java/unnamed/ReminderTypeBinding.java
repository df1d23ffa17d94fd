/*
 * Gives typed access to the reminder kinds grid of the first wizard step, under a FrameLayout
 * root. The inflate methods end in bind, which throws and names reminderTypesGrid if that single
 * required child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.reminder.ReminderTypesGridView;

/** Views of fragment_reminder_type. */
public final class ReminderTypeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ReminderTypesGridView reminderTypesGrid;

    private ReminderTypeBinding(@NonNull FrameLayout rootView,
            @NonNull ReminderTypesGridView reminderTypesGrid) {
        this.rootView = rootView;
        this.reminderTypesGrid = reminderTypesGrid;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which bind
        // needs; attaching is done separately through addView.
        View root = inflater.inflate(R.layout.fragment_reminder_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child; if it is missing, id still holds its value when the
            // block is left, and the error names it.
            id = R.id.reminderTypesGrid;
            ReminderTypesGridView reminderTypesGrid = (ReminderTypesGridView) ViewBindings.findChildViewById(rootView, id);
            if (reminderTypesGrid == null) {
                break missingId;
            }
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ReminderTypeBinding((FrameLayout) rootView, reminderTypesGrid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
