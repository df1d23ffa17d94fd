/*
 * Binds the button, icon, subtitle and title of view_empty_state after they are inflated directly
 * into a parent custom view. The parent is both where the layout goes and the root the binding
 * reports, and bind needs all four views before it builds the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_empty_state, merged into the custom view that inflates it. */
public final class EmptyStateBinding implements ViewBinding {

    /**
     * This is the parent the layout was inflated into, not a view of the layout, so it can be any
     * View type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    private EmptyStateBinding(@NonNull View rootView, @NonNull Button button,
            @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent; bind then searches parent, which now has them as
        // children.
        inflater.inflate(R.layout.view_empty_state, parent);
        return bind(parent);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // The lookups run button, icon, sub_title, title; the first null breaks out with id still
        // set to that view's id.
        int id;
        missingId: {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.sub_title;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new EmptyStateBinding(rootView, button, icon, subTitle, title);
        }
        // Example: without sub_title, button and icon are found, id stays R.id.sub_title, and the
        // exception message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
