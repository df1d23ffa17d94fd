/*
 * Binds the day circle's progress bar, day number and finish icon to typed fields. inflate adds
 * the layout's views into the parent and binds against it, so the parent is the root. bind throws
 * with the resource name of the first view it cannot find below that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.miralix.godog.R;

/** Views of view_day_walking_circular_progress, merged into the custom view that inflates it. */
public final class DayWalkingCircularProgressViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final TextView dayNumber;

    @NonNull
    public final ImageView finish;

    private DayWalkingCircularProgressViewBinding(@NonNull View rootView,
            @NonNull CircularProgressBar circularProgressBar, @NonNull TextView dayNumber,
            @NonNull ImageView finish) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.dayNumber = dayNumber;
        this.finish = finish;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DayWalkingCircularProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check runs for Java callers that ignore the annotation. Without a parent the
        // layout's views would have nowhere to be added.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_day_walking_circular_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static DayWalkingCircularProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // The id is set before each lookup so that the code after this block can name the view
        // that caused the break. The order is progress bar, then day number, then finish icon.
        missingId: {
            id = R.id.circularProgressBar;
            CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }
            id = R.id.day_number;
            TextView dayNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayNumber == null) {
                break missingId;
            }
            id = R.id.finish;
            ImageView finish = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (finish == null) {
                break missingId;
            }
            // Reached only when all three views were found. The searched view itself becomes the
            // root.
            return new DayWalkingCircularProgressViewBinding(rootView, circularProgressBar,
                    dayNumber, finish);
        }
        // The message carries the id's resource name rather than its raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
