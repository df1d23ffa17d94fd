/*
 * Gives typed access to the views of the reminder details screen under a ConstraintLayout root: a
 * title, a description, a back image, the custom badge view and four buttons (add reminder, done,
 * edit, remind later). Both inflate methods end in bind. bind checks every required child in a
 * fixed order and throws, naming the first absent one, before any binding is built, so a binding
 * object exists only when all eight views are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ReminderDetailsBudgeView;

/** Views of activity_reminder_details. */
public final class ReminderDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ardAddReminder;

    @NonNull
    public final ImageView ardBack;

    @NonNull
    public final TextView ardDescription;

    @NonNull
    public final Button ardDone;

    @NonNull
    public final Button ardEdit;

    @NonNull
    public final Button ardRemindLater;

    /**
     * This is a custom view class, so the cast in bind throws ClassCastException if the layout
     * places a different view type under this id.
     */
    @NonNull
    public final ReminderDetailsBudgeView ardReminderBudge;

    @NonNull
    public final TextView ardTitle;

    private ReminderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button ardAddReminder, @NonNull ImageView ardBack,
            @NonNull TextView ardDescription, @NonNull Button ardDone, @NonNull Button ardEdit,
            @NonNull Button ardRemindLater, @NonNull ReminderDetailsBudgeView ardReminderBudge,
            @NonNull TextView ardTitle) {
        this.rootView = rootView;
        this.ardAddReminder = ardAddReminder;
        this.ardBack = ardBack;
        this.ardDescription = ardDescription;
        this.ardDone = ardDone;
        this.ardEdit = ardEdit;
        this.ardRemindLater = ardRemindLater;
        this.ardReminderBudge = ardReminderBudge;
        this.ardTitle = ardTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no container-specific layout parameters and is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the
        // parent, while bind needs the layout's own root; attaching, if asked for, happens through
        // addView.
        View root = inflater.inflate(R.layout.activity_reminder_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so leaving this block leaves the id of the view that
        // was not found. Lookups stop at the first miss, so when ard_done and ard_title are both
        // absent, only ard_done is reported.
        missingId: {
            id = R.id.ard_add_reminder;
            Button ardAddReminder = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ardAddReminder == null) {
                break missingId;
            }
            id = R.id.ard_back;
            ImageView ardBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ardBack == null) {
                break missingId;
            }
            id = R.id.ard_description;
            TextView ardDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ardDescription == null) {
                break missingId;
            }
            id = R.id.ard_done;
            Button ardDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ardDone == null) {
                break missingId;
            }
            id = R.id.ard_edit;
            Button ardEdit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ardEdit == null) {
                break missingId;
            }
            id = R.id.ard_remind_later;
            Button ardRemindLater = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ardRemindLater == null) {
                break missingId;
            }
            id = R.id.ard_reminder_budge;
            ReminderDetailsBudgeView ardReminderBudge = (ReminderDetailsBudgeView) ViewBindings.findChildViewById(rootView, id);
            if (ardReminderBudge == null) {
                break missingId;
            }
            id = R.id.ard_title;
            TextView ardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ardTitle == null) {
                break missingId;
            }
            // Every lookup has succeeded by now; casting the root to ConstraintLayout throws
            // ClassCastException for a root of any other type.
            return new ReminderDetailsBinding((ConstraintLayout) rootView, ardAddReminder, ardBack,
                    ardDescription, ardDone, ardEdit, ardRemindLater, ardReminderBudge, ardTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, which makes the
        // error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
