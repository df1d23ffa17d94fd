/*
 * Binds the back-button container and walk-name text of view_walking_simple_toolbar, with the
 * parent group that inflate fills with the layout's views as root. inflate attaches and then calls
 * bind on that parent. bind looks up the container first and the name second, and throws naming
 * the first id it cannot find.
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

import com.miralix.godog.R;

/** Views of view_walking_simple_toolbar, merged into the custom view that inflates it. */
public final class WalkingSimpleToolbarBinding implements ViewBinding {

    /**
     * This is the parent passed to inflate, or whatever view bind was given directly, so it can
     * hold more than this layout's views.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout goBackButtonContainer;

    @NonNull
    public final TextView walkingName;

    private WalkingSimpleToolbarBinding(@NonNull View rootView,
            @NonNull FrameLayout goBackButtonContainer, @NonNull TextView walkingName) {
        this.rootView = rootView;
        this.goBackButtonContainer = goBackButtonContainer;
        this.walkingName = walkingName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop null at run time. This test fails fast with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The non-null root makes LayoutInflater attach the views to parent, which bind then
        // searches.
        inflater.inflate(R.layout.view_walking_simple_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingSimpleToolbarBinding bind(@NonNull View rootView) {
        int id;
        // If both views are absent, the message names goBackButtonContainer, because it is looked
        // up first and the block stops there.
        missingId: {
            id = R.id.goBackButtonContainer;
            FrameLayout goBackButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (goBackButtonContainer == null) {
                break missingId;
            }
            id = R.id.walkingName;
            TextView walkingName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkingName == null) {
                break missingId;
            }
            // Both views were found, so neither field of the new binding is null.
            return new WalkingSimpleToolbarBinding(rootView, goBackButtonContainer, walkingName);
        }
        // The id left from the failed lookup becomes its resource name, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
