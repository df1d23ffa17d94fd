/*
 * Binds the five child views of the view_set_start_walking_time_and_duration layout to typed
 * fields. bind looks them up in a fixed order, stops at the first missing id and throws with that
 * id's resource name. inflate inflates the layout straight into the parent and binds the parent,
 * so the parent becomes rootView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.edit.DateTimePickerView;
import com.miralix.godog.view.walking.edit.SetStartWalkingTimeView;
import com.miralix.godog.view.walking.edit.SetWalkingDurationView;

public final class SetWalkingTimeAndDurationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final DateTimePickerView datePickerView;
    @NonNull
    public final FrameLayout divideLine;
    @NonNull
    public final View divideLineView;
    @NonNull
    public final SetStartWalkingTimeView setBeginningWalkingTimeView;
    @NonNull
    public final SetWalkingDurationView setWalkingDurationView;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private SetWalkingTimeAndDurationBinding(@NonNull View view, @NonNull DateTimePickerView dateTimePickerView, @NonNull FrameLayout frameLayout, @NonNull View view2, @NonNull SetStartWalkingTimeView setStartWalkingTimeView, @NonNull SetWalkingDurationView setWalkingDurationView) {
        this.rootView = view;
        this.datePickerView = dateTimePickerView;
        this.divideLine = frameLayout;
        this.divideLineView = view2;
        this.setBeginningWalkingTimeView = setStartWalkingTimeView;
        this.setWalkingDurationView = setWalkingDurationView;
    }

    @NonNull
    public static SetWalkingTimeAndDurationBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception names the exact view that is
        // missing.
        int i = R.id.datePickerView;
        DateTimePickerView dateTimePickerView = (DateTimePickerView) ViewBindings.findChildViewById(view, i);
        if (dateTimePickerView != null) {
            i = R.id.divideLine;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.divideLineView;
                View findChildViewById = ViewBindings.findChildViewById(view, i);
                if (findChildViewById != null) {
                    i = R.id.setBeginningWalkingTimeView;
                    SetStartWalkingTimeView setStartWalkingTimeView = (SetStartWalkingTimeView) ViewBindings.findChildViewById(view, i);
                    if (setStartWalkingTimeView != null) {
                        i = R.id.setWalkingDurationView;
                        SetWalkingDurationView setWalkingDurationView = (SetWalkingDurationView) ViewBindings.findChildViewById(view, i);
                        if (setWalkingDurationView != null) {
                            return new SetWalkingTimeAndDurationBinding(view, dateTimePickerView, frameLayout, findChildViewById, setStartWalkingTimeView, setWalkingDurationView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SetWalkingTimeAndDurationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, this inflate call attaches the layout to viewGroup, so the
            // children can then be found inside it.
            inflater.inflate(R.layout.view_set_start_walking_time_and_duration, viewGroup);
            return bind(viewGroup);
        }
        // A null parent throws NullPointerException with the message parent and inflates nothing.
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the parent group passed to inflate, or the view given to bind.
        return rootView;
    }
}
