/*
 * View binding for a merge layout. inflate adds the layout's views directly into the given parent,
 * and bind finds the segmented button group among them. The parent becomes the binding's root, so
 * getRoot returns the custom view itself rather than a separately inflated view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.miralix.godog.R;

/** Views of view_time_of_day, merged into the custom view that inflates it. */
public final class TimeOfDayBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final SegmentedButtonGroup segmentedButtonGroup;

    private TimeOfDayBinding(@NonNull View rootView,
            @NonNull SegmentedButtonGroup segmentedButtonGroup) {
        this.rootView = rootView;
        this.segmentedButtonGroup = segmentedButtonGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeOfDayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout has no root of its own, so it cannot be inflated without a parent; the
        // check fails early with the parameter's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, as a merge layout requires. The
        // returned view is not needed here.
        inflater.inflate(R.layout.view_time_of_day, parent);
        // Binds against the parent, which now holds the merged children.
        return bind(parent);
    }

    @NonNull
    public static TimeOfDayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.segmentedButtonGroup;
            SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(rootView, id);
            if (segmentedButtonGroup == null) {
                break missingId;
            }
            // rootView stays a plain View with no cast, because the parent can be any kind of
            // ViewGroup.
            return new TimeOfDayBinding(rootView, segmentedButtonGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
