/*
 * Binds one walk row, the item_walking_session layout, to its duration, time, title and status
 * texts and its PeeAndPooView, keeping the ConstraintLayout root. The one-argument inflate creates
 * a detached row. The three-argument form may add it to a parent, which suits list rows created
 * without attaching. bind finds all five children by id in a fixed order and throws on the first
 * one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.PeeAndPooView;

/** Views of item_walking_session. */
public final class WalkingSessionBinding implements ViewBinding {

    /**
     * Set only from bind's argument after a cast, so each instance is tied to exactly one inflated
     * row.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView iwDuration;

    @NonNull
    public final TextView iwTime;

    @NonNull
    public final TextView iwTitle;

    @NonNull
    public final TextView iwWalkingStatus;

    @NonNull
    public final PeeAndPooView peeAndPooStatusView;

    private WalkingSessionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView iwDuration,
            @NonNull TextView iwTime, @NonNull TextView iwTitle, @NonNull TextView iwWalkingStatus,
            @NonNull PeeAndPooView peeAndPooStatusView) {
        this.rootView = rootView;
        this.iwDuration = iwDuration;
        this.iwTime = iwTime;
        this.iwTitle = iwTitle;
        this.iwWalkingStatus = iwWalkingStatus;
        this.peeAndPooStatusView = peeAndPooStatusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row has no layout params until a container, such as a list, gives it
        // some.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkingSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the row's root layout params be resolved against it while
        // attachToParent false keeps it detached. A RecyclerView needs rows that are not yet
        // attached.
        View root = inflater.inflate(R.layout.item_walking_session, parent, false);
        if (attachToParent) {
            // addView requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkingSessionBinding bind(@NonNull View rootView) {
        // The order of lookups is iw_duration, iw_time, iw_title, iw_walking_status,
        // peeAndPooStatusView. id always holds the id of the current lookup, so a failure reports
        // that view.
        int id;
        missingId: {
            id = R.id.iw_duration;
            TextView iwDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iwDuration == null) {
                break missingId;
            }
            id = R.id.iw_time;
            TextView iwTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iwTime == null) {
                break missingId;
            }
            id = R.id.iw_title;
            TextView iwTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iwTitle == null) {
                break missingId;
            }
            id = R.id.iw_walking_status;
            TextView iwWalkingStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (iwWalkingStatus == null) {
                break missingId;
            }
            id = R.id.peeAndPooStatusView;
            // The cast to the custom view type fails with ClassCastException if a view of another
            // class has this id.
            PeeAndPooView peeAndPooStatusView = (PeeAndPooView) ViewBindings.findChildViewById(rootView, id);
            if (peeAndPooStatusView == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded, and the root cast throws if the row
            // root is not a ConstraintLayout.
            return new WalkingSessionBinding((ConstraintLayout) rootView, iwDuration, iwTime,
                    iwTitle, iwWalkingStatus, peeAndPooStatusView);
        }
        // For example, an absent iw_title yields a message ending in id/iw_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
