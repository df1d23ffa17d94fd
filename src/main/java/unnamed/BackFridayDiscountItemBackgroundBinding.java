/*
 * Wraps a custom view after view_black_friday_discount_item_background has been inflated into it.
 * The binding keeps only the container as its root and exposes no children, so inflate followed by
 * bind(parent) is the whole path.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of view_black_friday_discount_item_background,
        merged into the custom view that inflates it. */
public final class BackFridayDiscountItemBackgroundBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind, which rejects a null view before this runs.
     */
    private BackFridayDiscountItemBackgroundBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackFridayDiscountItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a parent given, the inflater attaches the layout's views to it rather than
        // returning a separate root.
        inflater.inflate(R.layout.view_black_friday_discount_item_background, parent);
        return bind(parent);
    }

    @NonNull
    public static BackFridayDiscountItemBackgroundBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new BackFridayDiscountItemBackgroundBinding(rootView);
    }
}
