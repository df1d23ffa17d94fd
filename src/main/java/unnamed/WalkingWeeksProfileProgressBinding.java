/*
 * Finds the advice view, the day info view and the weeks progress view under a root view and keeps
 * them for the view that owns that root. inflate adds view_walking_weeks_profile_progress's views
 * to the parent and then binds the parent, so getRoot returns that parent. bind can also be used
 * on any view that already holds the three ids. It checks them in a fixed order and throws on the
 * first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.WeeksProgressView;
import com.miralix.godog.view.walking.profile.DayProgressInfoView;
import com.miralix.godog.view.walking.profile.WalkingDurationAdviceView;

/** Views of view_walking_weeks_profile_progress, merged into the custom view that inflates it. */
public final class WalkingWeeksProfileProgressBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final WalkingDurationAdviceView adviceView;

    @NonNull
    public final DayProgressInfoView dayProgressInfoView;

    @NonNull
    public final WeeksProgressView weekProgressView;

    private WalkingWeeksProfileProgressBinding(@NonNull View rootView,
            @NonNull WalkingDurationAdviceView adviceView,
            @NonNull DayProgressInfoView dayProgressInfoView,
            @NonNull WeeksProgressView weekProgressView) {
        this.rootView = rootView;
        this.adviceView = adviceView;
        this.dayProgressInfoView = dayProgressInfoView;
        this.weekProgressView = weekProgressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingWeeksProfileProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException naming "parent", before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's views to parent, so bind(parent) finds
        // them as its children.
        inflater.inflate(R.layout.view_walking_weeks_profile_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingWeeksProfileProgressBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing id. For
        // example, if dayProgressInfoView is missing, the error names it and weekProgressView is
        // never searched.
        missingId: {
            id = R.id.adviceView;
            WalkingDurationAdviceView adviceView = (WalkingDurationAdviceView) ViewBindings.findChildViewById(rootView, id);
            if (adviceView == null) {
                break missingId;
            }
            id = R.id.dayProgressInfoView;
            DayProgressInfoView dayProgressInfoView = (DayProgressInfoView) ViewBindings.findChildViewById(rootView, id);
            if (dayProgressInfoView == null) {
                break missingId;
            }
            id = R.id.weekProgressView;
            WeeksProgressView weekProgressView = (WeeksProgressView) ViewBindings.findChildViewById(rootView, id);
            if (weekProgressView == null) {
                break missingId;
            }
            return new WalkingWeeksProfileProgressBinding(rootView, adviceView,
                    dayProgressInfoView, weekProgressView);
        }
        // This is reached only through a break; getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
