/*
 * Binding for a merge layout. inflate() adds view_buy_subscription_button's children straight into
 * the given parent and then binds against that parent. The root is therefore the caller's own view
 * group, and the trial text view is one of its children.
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

/** Views of view_buy_subscription_button, merged into the custom view that inflates it. */
public final class BuySubscriptionButtonBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ftgpTrial;

    private BuySubscriptionButtonBinding(@NonNull View rootView, @NonNull TextView ftgpTrial) {
        this.rootView = rootView;
        this.ftgpTrial = ftgpTrial;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BuySubscriptionButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout has nothing to attach to without a parent, so a null parent fails at
        // once, naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. With a merge root, the children go directly
        // into parent and no wrapper view is created.
        inflater.inflate(R.layout.view_buy_subscription_button, parent);
        return bind(parent);
    }

    @NonNull
    public static BuySubscriptionButtonBinding bind(@NonNull View rootView) {
        int id;
        // If ftgp_trial is not found, id still names it, and the exception reports that resource
        // name.
        missingId: {
            id = R.id.ftgp_trial;
            TextView ftgpTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ftgpTrial == null) {
                break missingId;
            }
            return new BuySubscriptionButtonBinding(rootView, ftgpTrial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
