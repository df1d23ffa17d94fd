/*
 * Binds the subscription screen's layout to typed view references. bind looks up each required
 * child by id and fails with a NullPointerException naming the first one missing. The inflate
 * methods create the layout and hand its root to bind, which casts that root to ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.ArcViewWithStroke;
import com.miralix.godog.view.BuySubscriptionButton;
import com.miralix.godog.view.SubscribeView;

public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    public final ArcViewWithStroke arcView;
    @NonNull
    public final ArcViewWithStroke arcViewx;
    @NonNull
    public final ImageButton asClose;
    @NonNull
    public final BuySubscriptionButton asContinue;
    @NonNull
    public final View asDivider;
    @NonNull
    public final ImageView asImage;
    @NonNull
    public final SubscribeView asSubscription;
    @NonNull
    public final TextView cancelAnytimeInfoTextView;
    /**
     * Root of the inflated layout, returned by getRoot; the other fields are views found inside
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ArcViewWithStroke arcView, @NonNull ArcViewWithStroke arcViewx, @NonNull ImageButton asClose, @NonNull BuySubscriptionButton asContinue, @NonNull View asDivider, @NonNull ImageView asImage, @NonNull SubscribeView asSubscription, @NonNull TextView cancelAnytimeInfoTextView) {
        this.rootView = rootView;
        this.arcView = arcView;
        this.arcViewx = arcViewx;
        this.asClose = asClose;
        this.asContinue = asContinue;
        this.asDivider = asDivider;
        this.asImage = asImage;
        this.asSubscription = asSubscription;
        this.cancelAnytimeInfoTextView = cancelAnytimeInfoTextView;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. For example, if arcView and
     * arcViewx are found but as_close is not, id still holds R.id.as_close when the chain is left,
     * so the message names as_close.
     */
    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        // id of the view being looked up; names the missing one in the exception
        int id = R.id.arcView;
        // findChildViewById searches below the root, so a root that itself carries one of these
        // ids does not satisfy the lookup.
        ArcViewWithStroke arcView = (ArcViewWithStroke)ViewBindings.findChildViewById(rootView, id);
        if (arcView != null) {
            id = R.id.arcViewx;
            ArcViewWithStroke arcViewx = (ArcViewWithStroke)ViewBindings.findChildViewById(rootView, id);
            if (arcViewx != null) {
                id = R.id.as_close;
                ImageButton asClose = (ImageButton)ViewBindings.findChildViewById(rootView, id);
                if (asClose != null) {
                    id = R.id.as_continue;
                    BuySubscriptionButton asContinue = (BuySubscriptionButton)ViewBindings.findChildViewById(rootView, id);
                    if (asContinue != null) {
                        id = R.id.as_divider;
                        View asDivider = ViewBindings.findChildViewById(rootView, id);
                        if (asDivider != null) {
                            id = R.id.as_image;
                            ImageView asImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (asImage != null) {
                                id = R.id.as_subscription;
                                SubscribeView asSubscription = (SubscribeView)ViewBindings.findChildViewById(rootView, id);
                                if (asSubscription != null) {
                                    id = R.id.cancelAnytimeInfoTextView;
                                    TextView cancelAnytimeInfoTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (cancelAnytimeInfoTextView != null) {
                                        // This cast throws ClassCastException if the root is not a
                                        // ConstraintLayout, even after every child was found.
                                        return new ActivitySubscriptionBinding((ConstraintLayout)rootView, arcView, arcViewx, asClose, asContinue, asDivider, asImage, asSubscription, cancelAnytimeInfoTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
     * by hand when asked. parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
