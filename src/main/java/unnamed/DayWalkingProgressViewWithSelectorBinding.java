/*
 * Looks up the progress view and the selection icon of the day walking progress layout with
 * selector, and holds them with their root. inflate attaches the layout to the given parent and
 * binds the parent, so getRoot returns that parent rather than a view of the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.DayWalkingProgressView;

/** Views of view_day_walking_progress_with_selector,
        merged into the custom view that inflates it. */
public final class DayWalkingProgressViewWithSelectorBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final DayWalkingProgressView dayWalkingProgressView;

    @NonNull
    public final ImageView selectIc;

    /**
     * Private: instances come only from bind, which checks both views first.
     */
    private DayWalkingProgressViewWithSelectorBinding(@NonNull View rootView,
            @NonNull DayWalkingProgressView dayWalkingProgressView, @NonNull ImageView selectIc) {
        this.rootView = rootView;
        this.dayWalkingProgressView = dayWalkingProgressView;
        this.selectIc = selectIc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DayWalkingProgressViewWithSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, and bind then finds them
        // by searching under parent.
        inflater.inflate(R.layout.view_day_walking_progress_with_selector, parent);
        return bind(parent);
    }

    @NonNull
    public static DayWalkingProgressViewWithSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in order, dayWalkingProgressView then selectIc. The first one not
        // found ends the block, and its id, still held in id, is turned into its resource name for
        // the NullPointerException.
        missingId: {
            id = R.id.dayWalkingProgressView;
            DayWalkingProgressView dayWalkingProgressView = (DayWalkingProgressView) ViewBindings.findChildViewById(rootView, id);
            if (dayWalkingProgressView == null) {
                break missingId;
            }
            id = R.id.selectIc;
            ImageView selectIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectIc == null) {
                break missingId;
            }
            return new DayWalkingProgressViewWithSelectorBinding(rootView, dayWalkingProgressView,
                    selectIc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
