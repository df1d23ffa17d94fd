/*
 * View binding for the view_week_progress_item layout, exposing seven day progress views and the
 * layout's ConstraintLayout root. The inflate methods create a new view from the layout and pass
 * it to bind, which looks up all seven days and casts the view itself to ConstraintLayout. Unlike
 * the parent-merging bindings, the root here is the inflated view, and attaching it to a parent is
 * optional and done with addView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.DayWalkingProgressViewWithSelector;

public final class ViewWeekProgressItemBinding implements ViewBinding {

    /**
     * The day fields are declared, assigned and looked up in alphabetical order of their names,
     * not in day order.
     */
    @NonNull
    public final DayWalkingProgressViewWithSelector fifthDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector firstDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector fourthDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector secondDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector seventhDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector sixthDay;

    @NonNull
    public final DayWalkingProgressViewWithSelector thirdDay;

    /**
     * Same object as rootView; bind passes the cast view for both.
     */
    @NonNull
    public final ConstraintLayout vwpiRoot;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind once every day view has been found.
     */
    private ViewWeekProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull DayWalkingProgressViewWithSelector fifthDay,
            @NonNull DayWalkingProgressViewWithSelector firstDay,
            @NonNull DayWalkingProgressViewWithSelector fourthDay,
            @NonNull DayWalkingProgressViewWithSelector secondDay,
            @NonNull DayWalkingProgressViewWithSelector seventhDay,
            @NonNull DayWalkingProgressViewWithSelector sixthDay,
            @NonNull DayWalkingProgressViewWithSelector thirdDay,
            @NonNull ConstraintLayout vwpiRoot) {
        this.rootView = rootView;
        this.fifthDay = fifthDay;
        this.firstDay = firstDay;
        this.fourthDay = fourthDay;
        this.secondDay = secondDay;
        this.seventhDay = seventhDay;
        this.sixthDay = sixthDay;
        this.thirdDay = thirdDay;
        this.vwpiRoot = vwpiRoot;
    }

    @NonNull
    public static ViewWeekProgressItemBinding bind(@NonNull View view) {
        // id tracks the current lookup, so the exception names the first day missing in this
        // order: fifth, first, fourth, second, seventh, sixth, third.
        int id = R.id.fifth_day;
        DayWalkingProgressViewWithSelector fifthDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                view, id);
        if (fifthDay != null) {
            id = R.id.first_day;
            DayWalkingProgressViewWithSelector firstDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                    view, id);
            if (firstDay != null) {
                id = R.id.fourth_day;
                DayWalkingProgressViewWithSelector fourthDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                        view, id);
                if (fourthDay != null) {
                    id = R.id.second_day;
                    DayWalkingProgressViewWithSelector secondDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                            view, id);
                    if (secondDay != null) {
                        id = R.id.seventh_day;
                        DayWalkingProgressViewWithSelector seventhDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                                view, id);
                        if (seventhDay != null) {
                            id = R.id.sixth_day;
                            DayWalkingProgressViewWithSelector sixthDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                                    view, id);
                            if (sixthDay != null) {
                                id = R.id.third_day;
                                DayWalkingProgressViewWithSelector thirdDay = (DayWalkingProgressViewWithSelector) ViewBindings.findChildViewById(
                                        view, id);
                                if (thirdDay != null) {
                                    // The bound view itself must be a ConstraintLayout, or this
                                    // cast throws ClassCastException after all seven lookups
                                    // succeed.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new ViewWeekProgressItemBinding(constraintLayout,
                                            fifthDay, firstDay, fourthDay, secondDay, seventhDay,
                                            sixthDay, thirdDay, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the id whose lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewWeekProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the new view gets no layout params
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as its ConstraintLayout type, not as a plain View.
        return this.rootView;
    }

    @NonNull
    public static ViewWeekProgressItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it; false
        // keeps inflate itself from attaching.
        View inflate = layoutInflater.inflate(R.layout.view_week_progress_item, viewGroup, false);
        // Attaching is done by hand with addView, so passing true with a null viewGroup throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind receives the newly inflated view, which becomes the root.
        return bind(inflate);
    }
}
