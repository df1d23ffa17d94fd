/*
 * Gives typed access to the views of the discount layout. inflate inflates the layout and hands
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding, or throws naming the first ID it could not find. getRoot returns the root layout the
 * binding was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.ArcViewWithStroke;

public final class FragmentDiscountAnnualBinding implements ViewBinding {
    @NonNull
    public final ArcViewWithStroke arcViewWithStroke;
    @NonNull
    public final Flow continueButton;
    @NonNull
    public final TextView continueButtonSubtitle;
    @NonNull
    public final TextView continueButtonTitle;
    @NonNull
    public final Flow discountPrice;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final TextView newPrice;
    @NonNull
    public final TextView offer;
    @NonNull
    public final TextView oldPrice;
    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way in. It is called only after every lookup succeeded, so no
     * field is null.
     */
    private FragmentDiscountAnnualBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ArcViewWithStroke arcViewWithStroke2, @NonNull Flow flow, @NonNull TextView textView, @NonNull TextView textView2, @NonNull Flow flow2, @NonNull FrameLayout frameLayout, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.arcViewWithStroke = arcViewWithStroke2;
        this.continueButton = flow;
        this.continueButtonSubtitle = textView;
        this.continueButtonTitle = textView2;
        this.discountPrice = flow2;
        this.header = frameLayout;
        this.newPrice = textView3;
        this.offer = textView4;
        this.oldPrice = textView5;
        this.title = textView6;
    }

    /**
     * The view must be a ConstraintLayout, or the cast on return throws ClassCastException.
     */
    @NonNull
    public static FragmentDiscountAnnualBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.arcViewWithStroke;
        ArcViewWithStroke arcViewWithStroke2 = (ArcViewWithStroke) ViewBindings.findChildViewById(view, id);
        // Each check runs only if the one before it found its view, so the first missing view
        // stops the chain. For example, if continue_button is found but continue_button_subtitle
        // is not, id still holds continue_button_subtitle when the exception is built.
        if (arcViewWithStroke2 != null) {
            id = R.id.continue_button;
            Flow flow = (Flow) ViewBindings.findChildViewById(view, id);
            if (flow != null) {
                id = R.id.continue_button_subtitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.continue_button_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.discount_price;
                        Flow flow2 = (Flow) ViewBindings.findChildViewById(view, id);
                        if (flow2 != null) {
                            id = R.id.header;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = R.id.newPrice;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    id = R.id.offer;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView4 != null) {
                                        id = R.id.oldPrice;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView5 != null) {
                                            id = R.id.title;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView6 != null) {
                                                // Reached only when all ten child lookups returned
                                                // non-null views.
                                                return new FragmentDiscountAnnualBinding((ConstraintLayout) view, arcViewWithStroke2, flow, textView, textView2, flow2, frameLayout, textView3, textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentDiscountAnnualBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the root comes back detached with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDiscountAnnualBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. The parent only supplies layout params, and attaching is
        // done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_discount_for_annual_subscription, viewGroup, false);
        // When attaching is requested, viewGroup must not be null, or addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Bound after any attach, so a missing view still throws even though the root is already
        // in the parent.
        return bind(inflate);
    }

    @Override // unnamed.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
