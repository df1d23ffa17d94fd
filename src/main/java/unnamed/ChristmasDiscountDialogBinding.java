/*
 * View binding for the discount dialog layout. The inflate methods inflate that layout and pass
 * its root to bind, which looks up each required child by id and hands them, with the root, to the
 * private constructor. Every child must be present, so a layout edit that drops or renames one of
 * these ids makes bind throw at runtime. The root is kept private and exposed through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;
import com.miralix.godog.view.christmas.ChristmasDiscountDialogBackground;

public final class ChristmasDiscountDialogBinding implements ViewBinding {
    @NonNull
    public final ChristmasDiscountDialogBackground christmasDiscountDialogBackground;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView eventName;
    @NonNull
    public final TextView eventOverview;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final TextView offerSubtitle;
    @NonNull
    public final TextView offetTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Root of the inflated layout; bind casts the passed view to FrameLayout, so a different root
     * type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView takeOffer;

    private ChristmasDiscountDialogBinding(@NonNull FrameLayout frameLayout, @NonNull ChristmasDiscountDialogBackground christmasDiscountDialogBackground2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView5) {
        this.rootView = frameLayout;
        this.christmasDiscountDialogBackground = christmasDiscountDialogBackground2;
        this.closeView = imageView;
        this.eventName = textView;
        this.eventOverview = textView2;
        this.imageView6 = imageView2;
        this.offerSubtitle = textView3;
        this.offetTitle = textView4;
        this.rootLayout = constraintLayout;
        this.takeOffer = textView5;
    }

    @NonNull
    public static ChristmasDiscountDialogBinding bind(@NonNull View view) {
        // i holds the id of the lookup just tried, so when a lookup returns null the error below
        // names that view; e.g. a missing close_view stops the chain with i set to
        // R.id.close_view.
        int i = R.id.christmasDiscountDialogBackground;
        ChristmasDiscountDialogBackground christmasDiscountDialogBackground2 = (ChristmasDiscountDialogBackground) ViewBindings.findChildViewById(view, i);
        // Lookups run in a fixed order and stop at the first missing view; later views are not
        // checked.
        if (christmasDiscountDialogBackground2 != null) {
            i = R.id.close_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.event_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.event_overview;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.imageView6;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.offer_subtitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.offet_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.rootLayout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.take_offer;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            return new ChristmasDiscountDialogBinding((FrameLayout) view, christmasDiscountDialogBackground2, imageView, textView, textView2, imageView2, textView3, textView4, constraintLayout, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id rather than its number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ChristmasDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ChristmasDiscountDialogBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z12) {
        // Inflated with attachToRoot false so that inflate returns the layout's own root rather
        // than the parent; the root is added to the parent below only when requested.
        View inflate = layoutInflater.inflate(R.layout.christams_discount_dialog, viewGroup, false);
        // Attaching with a null viewGroup throws NullPointerException.
        if (z12) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
