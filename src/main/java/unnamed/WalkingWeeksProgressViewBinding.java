/*
 * Finds the back button, the to-this-week text and the weeks progress view under a root view and
 * keeps them for the view that owns that root. inflate adds view_walking_weeks_progress to the
 * parent and binds the parent, so getRoot returns the parent. bind works on any view that already
 * holds the three ids, which it checks in a fixed order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.WeeksProgressView;

/** Views of view_walking_weeks_progress, merged into the custom view that inflates it. */
public final class WalkingWeeksProgressViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton goBackButton;

    @NonNull
    public final TextView toThisWeekButton;

    @NonNull
    public final WeeksProgressView weeksView;

    private WalkingWeeksProgressViewBinding(@NonNull View rootView,
            @NonNull ImageButton goBackButton, @NonNull TextView toThisWeekButton,
            @NonNull WeeksProgressView weeksView) {
        this.rootView = rootView;
        this.goBackButton = goBackButton;
        this.toThisWeekButton = toThisWeekButton;
        this.weeksView = weeksView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingWeeksProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws here, before anything is inflated or attached.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_walking_weeks_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingWeeksProgressViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves the id that was not found.
            // With goBackButton missing, the other two views are not searched.
            id = R.id.goBackButton;
            ImageButton goBackButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (goBackButton == null) {
                break missingId;
            }
            id = R.id.toThisWeekButton;
            TextView toThisWeekButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toThisWeekButton == null) {
                break missingId;
            }
            id = R.id.weeksView;
            WeeksProgressView weeksView = (WeeksProgressView) ViewBindings.findChildViewById(rootView, id);
            if (weeksView == null) {
                break missingId;
            }
            return new WalkingWeeksProgressViewBinding(rootView, goBackButton, toThisWeekButton,
                    weeksView);
        }
        // The message carries the resource name of the missing id, taken from the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
