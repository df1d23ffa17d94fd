/*
 * Looks up the two child views of the day walking progress layout, a text view and a circular
 * progress view, and holds them with their root. inflate attaches the layout to the given parent
 * and then runs bind on that parent, so the parent itself is the root that getRoot returns.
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
import com.miralix.godog.view.walking.DayWalkingCircularProgressView;

/** Views of view_day_walking_progress, merged into the custom view that inflates it. */
public final class DayWalkingProgressViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dayLatter;

    @NonNull
    public final DayWalkingCircularProgressView progressView;

    private DayWalkingProgressViewBinding(@NonNull View rootView, @NonNull TextView dayLatter,
            @NonNull DayWalkingCircularProgressView progressView) {
        this.rootView = rootView;
        this.dayLatter = dayLatter;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DayWalkingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", as the layout can only be
        // attached to an existing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_day_walking_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static DayWalkingProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so a break leaves the first missing view's id in
        // it; if day_latter is missing, progress_view is never searched.
        missingId: {
            id = R.id.day_latter;
            TextView dayLatter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayLatter == null) {
                break missingId;
            }
            id = R.id.progress_view;
            DayWalkingCircularProgressView progressView = (DayWalkingCircularProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            return new DayWalkingProgressViewBinding(rootView, dayLatter, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
