/*
 * Wraps the root of the item_space layout, an android.widget.Space, as a ViewBinding. Both inflate
 * overloads end in bind; the one-argument overload inflates with no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_space. */
public final class SpaceBinding implements ViewBinding {

    @NonNull
    private final Space rootView;

    private SpaceBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params; attaching is left to the
        // flag below.
        View root = inflater.inflate(R.layout.item_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpaceBinding bind(@NonNull View rootView) {
        // Runs despite the annotation, so a null root fails fast with an exception naming
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a Space fails here with a ClassCastException.
        return new SpaceBinding((Space) rootView);
    }
}
