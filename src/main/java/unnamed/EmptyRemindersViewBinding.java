/*
 * Binds the views of the empty reminders layout, which is inflated straight into a parent custom
 * view rather than under a root of its own. inflate adds the layout to parent and binds parent, so
 * getRoot returns that parent; bind needs all five children and throws for the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_empty_reminders, merged into the custom view that inflates it. */
public final class EmptyRemindersViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    /**
     * A ConstraintLayout Group is not drawn itself; it sets the visibility of the views it
     * references.
     */
    @NonNull
    public final Group emptyReminderView;

    @NonNull
    public final TextView noRemindersTitle;

    @NonNull
    public final TextView showHistory;

    @NonNull
    public final TextView title;

    private EmptyRemindersViewBinding(@NonNull View rootView, @NonNull Button button,
            @NonNull Group emptyReminderView, @NonNull TextView noRemindersTitle,
            @NonNull TextView showHistory, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.emptyReminderView = emptyReminderView;
        this.noRemindersTitle = noRemindersTitle;
        this.showHistory = showHistory;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent throws NullPointerException with the message parent before anything is
     * inflated, since the views have nowhere else to live.
     */
    @NonNull
    public static EmptyRemindersViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored: with a parent and the default attach it is parent itself,
        // which the next line binds.
        inflater.inflate(R.layout.view_empty_reminders, parent);
        return bind(parent);
    }

    @NonNull
    public static EmptyRemindersViewBinding bind(@NonNull View rootView) {
        // id is set before each of the five lookups, from button to title, so after a break it
        // names the missing view.
        int id;
        missingId: {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.emptyReminderView;
            Group emptyReminderView = (Group) ViewBindings.findChildViewById(rootView, id);
            if (emptyReminderView == null) {
                break missingId;
            }
            id = R.id.noRemindersTitle;
            TextView noRemindersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noRemindersTitle == null) {
                break missingId;
            }
            id = R.id.showHistory;
            TextView showHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showHistory == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new EmptyRemindersViewBinding(rootView, button, emptyReminderView,
                    noRemindersTitle, showHistory, title);
        }
        // Example: a layout without showHistory passes the first three lookups, then breaks with
        // id set to R.id.showHistory, which appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
