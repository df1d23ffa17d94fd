/*
 * View binding for the walking-details layout. inflate creates the layout, and bind looks up its
 * four required child views by id, returning a binding whose root is the inflated
 * ConstraintLayout. A missing child makes bind throw a NullPointerException naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.seleted_walking.CompletableWalkingPeeAndPooView;
import com.miralix.godog.view.walking.seleted_walking.WalkingToolbarView;

public final class ActivityWalkingDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CompletableWalkingPeeAndPooView peeAndPooView;

    @NonNull
    public final ImageView walkingIcon;

    @NonNull
    public final TextView walkingTimes;

    @NonNull
    public final WalkingToolbarView walkingToolbarView;

    private ActivityWalkingDetailsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CompletableWalkingPeeAndPooView peeAndPooView,
                                       @NonNull ImageView walkingIcon,
                                       @NonNull TextView walkingTimes,
                                       @NonNull WalkingToolbarView walkingToolbarView) {
        this.rootView = rootView;
        this.peeAndPooView = peeAndPooView;
        this.walkingIcon = walkingIcon;
        this.walkingTimes = walkingTimes;
        this.walkingToolbarView = walkingToolbarView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalkingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalkingDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards still lets parent supply layout params;
        // attachToParent true needs a non-null parent, since addView is called on it.
        View view = inflater.inflate(R.layout.activity_walking_details, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWalkingDetailsBinding bind(@NonNull View view) {
        int id;
        // id is set before each lookup, so after a break it still names the missing child. Lookups
        // run in field order, so the first missing one is the one reported.
        missingId: {
            id = R.id.peeAndPooView;
            CompletableWalkingPeeAndPooView peeAndPooView = (CompletableWalkingPeeAndPooView) ViewBindings.findChildViewById(view, id);
            if (peeAndPooView == null) { break missingId; }
            id = R.id.walkingIcon;
            ImageView walkingIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (walkingIcon == null) { break missingId; }
            id = R.id.walkingTimes;
            TextView walkingTimes = (TextView) ViewBindings.findChildViewById(view, id);
            if (walkingTimes == null) { break missingId; }
            id = R.id.walkingToolbarView;
            WalkingToolbarView walkingToolbarView = (WalkingToolbarView) ViewBindings.findChildViewById(view, id);
            if (walkingToolbarView == null) { break missingId; }

            // The root is cast to ConstraintLayout, so binding a view of any other type throws
            // ClassCastException.
            return new ActivityWalkingDetailsBinding((ConstraintLayout) view, peeAndPooView, walkingIcon, walkingTimes, walkingToolbarView);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
