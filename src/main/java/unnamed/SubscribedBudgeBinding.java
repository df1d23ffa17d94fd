/*
 * Binding for view_subscribed_budge, a layout inflated straight into its host view. There are no
 * child fields; the root is the host itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of view_subscribed_budge, merged into the custom view that inflates it. */
public final class SubscribedBudgeBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private SubscribedBudgeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscribedBudgeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the layout can only be attached to a real parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, which is non-null
        // here.
        inflater.inflate(R.layout.view_subscribed_budge, parent);
        // Wrapping parent means getRoot returns the host custom view.
        return bind(parent);
    }

    @NonNull
    public static SubscribedBudgeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SubscribedBudgeBinding(rootView);
    }
}
