/*
 * Holds typed references to the LinearLayout root of the repetition picker layout, its date-time
 * picker and its repetition view. inflate builds the tree and passes it to bind. bind returns a
 * binding only when both children are found; otherwise it throws, naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ReminderDateTimePicker;
import com.miralix.godog.view.ReminderRepetitionView;

/** Views of fragment_repetition_picker. */
public final class RepetitionPickerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ReminderDateTimePicker arDateTimePicker;

    @NonNull
    public final ReminderRepetitionView arRepetition;

    /**
     * Private, so instances come only from bind, after both lookups have returned non-null.
     */
    private RepetitionPickerBinding(@NonNull LinearLayout rootView,
            @NonNull ReminderDateTimePicker arDateTimePicker,
            @NonNull ReminderRepetitionView arRepetition) {
        this.rootView = rootView;
        this.arDateTimePicker = arDateTimePicker;
        this.arRepetition = arRepetition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RepetitionPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RepetitionPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes its layout params from parent without being attached; the add below
        // happens only when asked for.
        View root = inflater.inflate(R.layout.fragment_repetition_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RepetitionPickerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If ar_date_time_picker is found but ar_repetition is
        // not, id still holds R.id.ar_repetition at the break, and the message names it.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and reaching the shared
        // throw.
        missingId: {
            id = R.id.ar_date_time_picker;
            ReminderDateTimePicker arDateTimePicker = (ReminderDateTimePicker) ViewBindings.findChildViewById(rootView, id);
            if (arDateTimePicker == null) {
                break missingId;
            }
            id = R.id.ar_repetition;
            ReminderRepetitionView arRepetition = (ReminderRepetitionView) ViewBindings.findChildViewById(rootView, id);
            if (arRepetition == null) {
                break missingId;
            }
            // The cast of the root throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new RepetitionPickerBinding((LinearLayout) rootView, arDateTimePicker,
                    arRepetition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
