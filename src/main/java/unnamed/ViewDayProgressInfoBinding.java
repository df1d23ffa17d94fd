/*
 * View binding for the view_day_progress_info layout, exposing its add-walking text, date view and
 * progress bar view. inflate inflates the layout into the given parent and then calls bind on that
 * parent, so the parent becomes the binding's root. bind looks up the three children by id in a
 * fixed order and throws on the first one it cannot find.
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
import com.miralix.godog.view.walking.profile.DayWalkingDateView;
import com.miralix.godog.view.walking.profile.DayWalkingProfileProgressBarView;

public final class ViewDayProgressInfoBinding implements ViewBinding {

    @NonNull
    public final TextView addWalking;

    @NonNull
    public final DayWalkingDateView dateView;

    @NonNull
    public final DayWalkingProfileProgressBarView dayWalkingProfileProgressBarView;

    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ViewDayProgressInfoBinding(@NonNull View rootView, @NonNull TextView addWalking,
            @NonNull DayWalkingDateView dateView,
            @NonNull DayWalkingProfileProgressBarView dayWalkingProfileProgressBarView) {
        this.rootView = rootView;
        this.addWalking = addWalking;
        this.dateView = dateView;
        this.dayWalkingProfileProgressBarView = dayWalkingProfileProgressBarView;
    }

    @NonNull
    public static ViewDayProgressInfoBinding bind(@NonNull View view) {
        // id always holds the last id looked up, so when a lookup returns null the exception below
        // names that missing view; lookups run addWalking, then dateView, then the progress bar.
        int id = R.id.addWalking;
        TextView addWalking = (TextView) ViewBindings.findChildViewById(view, id);
        if (addWalking != null) {
            id = R.id.dateView;
            DayWalkingDateView dateView = (DayWalkingDateView) ViewBindings.findChildViewById(view, id);
            if (dateView != null) {
                id = R.id.dayWalkingProfileProgressBarView;
                DayWalkingProfileProgressBarView dayWalkingProfileProgressBarView = (DayWalkingProfileProgressBarView) ViewBindings.findChildViewById(
                        view, id);
                if (dayWalkingProfileProgressBarView != null) {
                    return new ViewDayProgressInfoBinding(view, addWalking, dateView,
                            dayWalkingProfileProgressBarView);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewDayProgressInfoBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        // Explicit check, because @NonNull alone does not stop a null parent at run time.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to viewGroup,
        // which is why bind then searches viewGroup itself.
        layoutInflater.inflate(R.layout.view_day_progress_info, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    @Override
    public View getRoot() {
        // For a binding made by inflate, this is the parent that was passed in, not a newly
        // inflated view.
        return this.rootView;
    }
}
