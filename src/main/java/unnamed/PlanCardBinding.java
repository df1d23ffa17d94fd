/*
 * Holds the views of item_plan_card: a SelectableConstraintLayout root with four TextViews,
 * bottom_title, discount, price and title. inflate creates the layout unattached, optionally adds
 * it to the parent, and passes the root to bind, which finds each TextView by id and throws an
 * exception naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.SelectableConstraintLayout;

/** Views of item_plan_card. */
public final class PlanCardBinding implements ViewBinding {

    /**
     * Typed as the custom SelectableConstraintLayout, so getRoot returns it without a cast at call
     * sites.
     */
    @NonNull
    private final SelectableConstraintLayout rootView;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    private PlanCardBinding(@NonNull SelectableConstraintLayout rootView,
            @NonNull TextView bottomTitle, @NonNull TextView discount, @NonNull TextView price,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomTitle = bottomTitle;
        this.discount = discount;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public SelectableConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the card itself; addView below does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.item_plan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; if both discount and title are
        // missing, the exception names discount.
        missingId: {
            id = R.id.bottom_title;
            TextView bottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }
            id = R.id.discount;
            TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a SelectableConstraintLayout.
            return new PlanCardBinding((SelectableConstraintLayout) rootView, bottomTitle,
                    discount, price, title);
        }
        // getResourceName gives the full package:type/name form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
