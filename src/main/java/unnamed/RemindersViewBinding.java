/*
 * Holds typed references to the root and three child views of the reminders layout. inflate builds
 * the tree and passes it to bind. bind looks up each required child by id and either returns a
 * binding holding all three or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_reminders. */
public final class RemindersViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addReminderButton;

    @NonNull
    public final RecyclerView remindersList;

    @NonNull
    public final TextView seeAllView;

    /**
     * Private, so instances come only from bind, after every child lookup has returned non-null.
     */
    private RemindersViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addReminderButton, @NonNull RecyclerView remindersList,
            @NonNull TextView seeAllView) {
        this.rootView = rootView;
        this.addReminderButton = addReminderButton;
        this.remindersList = remindersList;
        this.seeAllView = seeAllView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemindersViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemindersViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemindersViewBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the missing
        // view. For example, if the add button and list are found but seeAllView is not, the
        // message names seeAllView.
        int id;
        // The labelled block lets any failed lookup jump past the return to the single error path
        // below.
        missingId: {
            id = R.id.addReminderButton;
            // A view found with the wrong type fails this cast with ClassCastException rather than
            // being reported as missing.
            TextView addReminderButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addReminderButton == null) {
                break missingId;
            }
            id = R.id.remindersList;
            RecyclerView remindersList = (RecyclerView) ViewBindings.findChildViewById(rootView,
                    id);
            if (remindersList == null) {
                break missingId;
            }
            id = R.id.seeAllView;
            TextView seeAllView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (seeAllView == null) {
                break missingId;
            }
            return new RemindersViewBinding((ConstraintLayout) rootView, addReminderButton,
                    remindersList, seeAllView);
        }
        // getResourceName gives the id's full resource name in the form package:type/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
