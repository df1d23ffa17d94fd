/*
 * View binding for fragment_subscription: a ConstraintLayout root with a close ImageView, a
 * ConstraintRadioGroup of plans, and two plan cards. The plan cards are included layouts with
 * their own PlanCardBinding. Both inflate overloads inflate without attaching, then call bind.
 * bind looks up each required view by id in a fixed order and builds the binding only when all
 * four are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ConstraintRadioGroup;

/** Views of fragment_subscription. */
public final class SubscriptionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the annual plan card include, built from that include's root view.
     */
    @NonNull
    public final PlanCardBinding ftgpAnnualPlan;

    @NonNull
    public final ImageView ftgpClose;

    /**
     * The radio group that holds the plan cards; its selection decides which plan is checked.
     */
    @NonNull
    public final ConstraintRadioGroup ftgpPlansGroup;

    @NonNull
    public final PlanCardBinding ftgpWeeklyPlan;

    private SubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlanCardBinding ftgpAnnualPlan, @NonNull ImageView ftgpClose,
            @NonNull ConstraintRadioGroup ftgpPlansGroup, @NonNull PlanCardBinding ftgpWeeklyPlan) {
        this.rootView = rootView;
        this.ftgpAnnualPlan = ftgpAnnualPlan;
        this.ftgpClose = ftgpClose;
        this.ftgpPlansGroup = ftgpPlansGroup;
        this.ftgpWeeklyPlan = ftgpWeeklyPlan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only to obtain layout params; the root is added below if
        // attachToParent is set.
        View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so that breaking out of the block
        // reports exactly that one.
        int id;
        // Any break leaves this labeled block and falls through to the throw; the only normal exit
        // is the return inside it.
        missingId: {
            id = R.id.ftgp_annual_plan;
            View ftgpAnnualPlanView = ViewBindings.findChildViewById(rootView, id);
            if (ftgpAnnualPlanView == null) {
                break missingId;
            }
            // The include's root is bound as a PlanCardBinding before the next lookup, so its own
            // children are resolved at this point.
            PlanCardBinding ftgpAnnualPlan = PlanCardBinding.bind(ftgpAnnualPlanView);
            id = R.id.ftgp_close;
            ImageView ftgpClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ftgpClose == null) {
                break missingId;
            }
            id = R.id.ftgp_plans_group;
            ConstraintRadioGroup ftgpPlansGroup = (ConstraintRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (ftgpPlansGroup == null) {
                break missingId;
            }
            // Looked up last; if both the close button and the weekly card were missing, only
            // ftgp_close would be reported.
            id = R.id.ftgp_weekly_plan;
            View ftgpWeeklyPlanView = ViewBindings.findChildViewById(rootView, id);
            if (ftgpWeeklyPlanView == null) {
                break missingId;
            }
            PlanCardBinding ftgpWeeklyPlan = PlanCardBinding.bind(ftgpWeeklyPlanView);
            // The cast requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new SubscriptionBinding((ConstraintLayout) rootView, ftgpAnnualPlan, ftgpClose,
                    ftgpPlansGroup, ftgpWeeklyPlan);
        }
        // Converts the numeric id back to its resource name, e.g. a missing close button yields a
        // message ending in id/ftgp_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
