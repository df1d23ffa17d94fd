/*
 * Holds the views of view_bottom_navigation_action: its FrameLayout root and the dog_avatar
 * ImageView. inflate builds the layout, optionally adding it to a parent, then passes the root to
 * bind, which finds the avatar by id. If the avatar is absent, bind throws with the id's resource
 * name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_bottom_navigation_action. */
public final class BottomNavigationActionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Never null on a built binding: bind throws before constructing one without it.
     */
    @NonNull
    public final ImageView dogAvatar;

    private BottomNavigationActionBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView dogAvatar) {
        this.rootView = rootView;
        this.dogAvatar = dogAvatar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to apply to and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the returned view is the layout's own root; attaching
        // happens separately, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_bottom_navigation_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationActionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one shared error path: a failed lookup breaks out to the throw,
        // and the return is reached only when the view was found.
        missingId: {
            id = R.id.dog_avatar;
            ImageView dogAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dogAvatar == null) {
                break missingId;
            }
            // The cast assumes the root is the layout's FrameLayout; bind on any other view type
            // throws ClassCastException.
            return new BottomNavigationActionBinding((FrameLayout) rootView, dogAvatar);
        }
        // getResourceName turns the numeric id into its full package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
