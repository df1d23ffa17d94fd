/*
 * Binds the walking-progress circle and its two duration texts to typed fields. inflate adds the
 * layout's views into the parent and binds against it, so the parent is the root. bind stops at
 * the first view missing below that root and throws with its name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.miralix.godog.R;

/** Views of view_day_walking_profile_progress, merged into the custom view that inflates it. */
public final class DayWalkingProfileProgressBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final TextView dayWalkingDuration;

    @NonNull
    public final TextView needDuration;

    private DayWalkingProfileProgressBinding(@NonNull View rootView,
            @NonNull CircularProgressBar circularProgressBar, @NonNull TextView dayWalkingDuration,
            @NonNull TextView needDuration) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.dayWalkingDuration = dayWalkingDuration;
        this.needDuration = needDuration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DayWalkingProfileProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check stops a null parent passed from Java, which the annotation alone cannot
        // prevent. The layout's views go into this parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_day_walking_profile_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static DayWalkingProfileProgressBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break carries the failing id out of the
        // block. The views are checked as progress bar, walked duration, then needed duration.
        missingId: {
            id = R.id.circularProgressBar;
            CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }
            id = R.id.dayWalkingDuration;
            TextView dayWalkingDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayWalkingDuration == null) {
                break missingId;
            }
            id = R.id.needDuration;
            TextView needDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (needDuration == null) {
                break missingId;
            }
            // Reached only after all three views were found.
            return new DayWalkingProfileProgressBinding(rootView, circularProgressBar,
                    dayWalkingDuration, needDuration);
        }
        // The resource name of the id makes the error point to the view that is absent from the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
