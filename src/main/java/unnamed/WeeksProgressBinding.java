/*
 * Finds the indicator line and the weeks pager under a root view for the weeks progress view;
 * showWeekOf looks up the same weeksPager id directly. inflate adds view_weeks_progress's views
 * into the parent and binds the parent, which then becomes getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miralix.godog.R;

/** Views of view_weeks_progress, merged into the custom view that inflates it. */
public final class WeeksProgressBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final View indicatorLine;

    @NonNull
    public final ViewPager2 weeksPager;

    private WeeksProgressBinding(@NonNull View rootView, @NonNull View indicatorLine,
            @NonNull ViewPager2 weeksPager) {
        this.rootView = rootView;
        this.indicatorLine = indicatorLine;
        this.weeksPager = weeksPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeksProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here, before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_weeks_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static WeeksProgressBinding bind(@NonNull View rootView) {
        int id;
        // The indicator line is looked up as a plain View with no cast. id holds the current
        // lookup, so a missing view is named in the error thrown after the block.
        missingId: {
            id = R.id.indicatorLine;
            View indicatorLine = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLine == null) {
                break missingId;
            }
            id = R.id.weeksPager;
            ViewPager2 weeksPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (weeksPager == null) {
                break missingId;
            }
            return new WeeksProgressBinding(rootView, indicatorLine, weeksPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
