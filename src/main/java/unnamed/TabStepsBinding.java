/*
 * Binding for view_tab_steps, whose content is inflated directly into a host view. It exposes the
 * single TabLayout with id tabs. The binding root is the host, and bind fails if that view lacks
 * the tabs child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.miralix.godog.R;

/** Views of view_tab_steps, merged into the custom view that inflates it. */
public final class TabStepsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TabLayout tabs;

    private TabStepsBinding(@NonNull View rootView, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabStepsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Null is rejected because the layout's content must attach to a real parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the content to parent; bind then searches parent for the TabLayout.
        inflater.inflate(R.layout.view_tab_steps, parent);
        return bind(parent);
    }

    @NonNull
    public static TabStepsBinding bind(@NonNull View rootView) {
        // Id of the lookup in progress, read by the error path after the labeled block.
        int id;
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                // Leaving the block skips the return and reaches the throw with id still set to
                // R.id.tabs.
                break missingId;
            }
            // A child view found under tabs that is not a TabLayout would already have failed the
            // cast above.
            return new TabStepsBinding(rootView, tabs);
        }
        // Turns the id into its resource name for the message, e.g. one ending in id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
