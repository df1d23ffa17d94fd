/*
 * Holds the six views of the reminder date-and-time picker after its layout is inflated straight
 * into a parent view. inflate adds the layout's views to the given parent and passes that parent
 * to bind, which finds each view by id and builds the binding, so getRoot returns the parent
 * itself. bind either returns a binding with every view present or throws a NullPointerException
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_reminder_date_time_picker, merged into the custom view that inflates it. */
public final class VReminderDateTimePickerBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Declared as plain View, so whatever view class carries vrdtp_date_click is accepted without
     * a cast.
     */
    @NonNull
    public final View vrdtpDateClick;

    @NonNull
    public final ImageView vrdtpDateIsExpandedIcon;

    @NonNull
    public final DatePicker vrdtpDatePicker;

    @NonNull
    public final TextView vrdtpDateValue;

    @NonNull
    public final SwitchCompat vrdtpTimeSwitch;

    @NonNull
    public final TextView vrdtpTimeText;

    private VReminderDateTimePickerBinding(@NonNull View rootView, @NonNull View vrdtpDateClick,
            @NonNull ImageView vrdtpDateIsExpandedIcon, @NonNull DatePicker vrdtpDatePicker,
            @NonNull TextView vrdtpDateValue, @NonNull SwitchCompat vrdtpTimeSwitch,
            @NonNull TextView vrdtpTimeText) {
        this.rootView = rootView;
        this.vrdtpDateClick = vrdtpDateClick;
        this.vrdtpDateIsExpandedIcon = vrdtpDateIsExpandedIcon;
        this.vrdtpDatePicker = vrdtpDatePicker;
        this.vrdtpDateValue = vrdtpDateValue;
        this.vrdtpTimeSwitch = vrdtpTimeSwitch;
        this.vrdtpTimeText = vrdtpTimeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VReminderDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must not be null: the layout attaches to it, and a null parent throws here with
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this inflate call attaches the views to parent, which is why bind
        // searches parent rather than a returned view.
        inflater.inflate(R.layout.view_reminder_date_time_picker, parent);
        return bind(parent);
    }

    @NonNull
    public static VReminderDateTimePickerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.vrdtp_date_click;
            View vrdtpDateClick = ViewBindings.findChildViewById(rootView, id);
            if (vrdtpDateClick == null) {
                break missingId;
            }
            id = R.id.vrdtp_date_is_expanded_icon;
            // A view found under this id but of another class throws ClassCastException here, not
            // the missing-view error.
            ImageView vrdtpDateIsExpandedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vrdtpDateIsExpandedIcon == null) {
                break missingId;
            }
            id = R.id.vrdtp_date_picker;
            DatePicker vrdtpDatePicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
            if (vrdtpDatePicker == null) {
                break missingId;
            }
            id = R.id.vrdtp_date_value;
            TextView vrdtpDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdtpDateValue == null) {
                break missingId;
            }
            id = R.id.vrdtp_time_switch;
            SwitchCompat vrdtpTimeSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView,
                    id);
            if (vrdtpTimeSwitch == null) {
                break missingId;
            }
            id = R.id.vrdtp_time_text;
            TextView vrdtpTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdtpTimeText == null) {
                break missingId;
            }
            return new VReminderDateTimePickerBinding(rootView, vrdtpDateClick,
                    vrdtpDateIsExpandedIcon, vrdtpDatePicker, vrdtpDateValue, vrdtpTimeSwitch,
                    vrdtpTimeText);
        }
        // getResourceName turns the int id into its full name, ending in id/vrdtp_time_switch when
        // that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
