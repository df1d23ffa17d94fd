/*
 * Gives typed access to the back button and title of view_arc_toolbar. inflate puts the layout's
 * views straight into the parent and binds that parent, so bind must be handed a view that already
 * contains both children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_arc_toolbar, merged into the custom view that inflates it. */
public final class ArcToolbarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView title;

    private ArcToolbarBinding(@NonNull View rootView, @NonNull ImageButton backButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ArcToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Given a parent, the two-argument inflate attaches the views to it, so the parent becomes
        // the binding's root.
        inflater.inflate(R.layout.view_arc_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static ArcToolbarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A missing child breaks out of the labelled block with id
        // still naming it: a found back button but no title leaves id at R.id.title.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ArcToolbarBinding(rootView, backButton, title);
        }
        // The resource name of that id makes the exception say which required view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
