/*
 * Binds activity_reminder, the reminder form: inflate builds the layout, bind finds eleven
 * required child views by id and passes them with the root to the private constructor, and the
 * result exposes them as final fields. A missing view stops binding with a NullPointerException
 * naming it, so no binding exists with any of these fields null. Three of the fields are the
 * form's own custom views: the date-time picker, the type view and the repetition view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ReminderDateTimePicker;
import com.miralix.godog.view.ReminderRepetitionView;
import com.miralix.godog.view.ReminderTypeView;

/** Views of activity_reminder. */
public final class ReminderActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the inflated view itself, cast in bind, not a view found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arCancel;

    @NonNull
    public final LinearLayout arContentContainer;

    @NonNull
    public final ReminderDateTimePicker arDateTimePicker;

    @NonNull
    public final FrameLayout arDeleteContainer;

    @NonNull
    public final TextView arDeleteText;

    @NonNull
    public final EditText arDescription;

    @NonNull
    public final ReminderTypeView arReminderType;

    @NonNull
    public final ReminderRepetitionView arRepetition;

    @NonNull
    public final TextView arSave;

    @NonNull
    public final Button arSaveButton;

    @NonNull
    public final TextView arTitle;

    /**
     * Private, so bind is the only way in and every argument has already passed its null check.
     */
    private ReminderActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arCancel, @NonNull LinearLayout arContentContainer,
            @NonNull ReminderDateTimePicker arDateTimePicker,
            @NonNull FrameLayout arDeleteContainer, @NonNull TextView arDeleteText,
            @NonNull EditText arDescription, @NonNull ReminderTypeView arReminderType,
            @NonNull ReminderRepetitionView arRepetition, @NonNull TextView arSave,
            @NonNull Button arSaveButton, @NonNull TextView arTitle) {
        this.rootView = rootView;
        this.arCancel = arCancel;
        this.arContentContainer = arContentContainer;
        this.arDateTimePicker = arDateTimePicker;
        this.arDeleteContainer = arDeleteContainer;
        this.arDeleteText = arDeleteText;
        this.arDescription = arDescription;
        this.arReminderType = arReminderType;
        this.arRepetition = arRepetition;
        this.arSave = arSave;
        this.arSaveButton = arSaveButton;
        this.arTitle = arTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, whatever attachToParent says, since attaching during
        // inflation would return the parent instead of the layout's own root that bind needs.
        View root = inflater.inflate(R.layout.activity_reminder, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here; the
        // one-argument inflate avoids it by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so breaking out of this labelled block leaves id
        // on the first view not found, in the order listed, and later views are not searched.
        missingId: {
            id = R.id.ar_cancel;
            ImageView arCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arCancel == null) {
                break missingId;
            }
            id = R.id.ar_content_container;
            LinearLayout arContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (arContentContainer == null) {
                break missingId;
            }
            id = R.id.ar_date_time_picker;
            // The cast assumes the view with this id is a ReminderDateTimePicker; any other type
            // throws ClassCastException rather than the missing-view error.
            ReminderDateTimePicker arDateTimePicker = (ReminderDateTimePicker) ViewBindings.findChildViewById(rootView, id);
            if (arDateTimePicker == null) {
                break missingId;
            }
            id = R.id.ar_delete_container;
            FrameLayout arDeleteContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,
                    id);
            if (arDeleteContainer == null) {
                break missingId;
            }
            id = R.id.ar_delete_text;
            TextView arDeleteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arDeleteText == null) {
                break missingId;
            }
            id = R.id.ar_description;
            EditText arDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (arDescription == null) {
                break missingId;
            }
            id = R.id.ar_reminder_type;
            ReminderTypeView arReminderType = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (arReminderType == null) {
                break missingId;
            }
            id = R.id.ar_repetition;
            ReminderRepetitionView arRepetition = (ReminderRepetitionView) ViewBindings.findChildViewById(rootView, id);
            if (arRepetition == null) {
                break missingId;
            }
            // The form has both a TextView and a Button for saving, and both must be present for
            // binding to succeed.
            id = R.id.ar_save;
            TextView arSave = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arSave == null) {
                break missingId;
            }
            id = R.id.ar_save_button;
            Button arSaveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (arSaveButton == null) {
                break missingId;
            }
            id = R.id.ar_title;
            TextView arTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; a layout with a different root fails here.
            return new ReminderActivityBinding((ConstraintLayout) rootView, arCancel,
                    arContentContainer, arDateTimePicker, arDeleteContainer, arDeleteText,
                    arDescription, arReminderType, arRepetition, arSave, arSaveButton, arTitle);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
