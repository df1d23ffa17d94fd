/*
 * Binding for item_space_horizontal, whose root is an android.widget.Space and which holds no
 * child views. The inflate overloads inflate without attaching and optionally add the root to the
 * parent afterwards. bind then checks the root for null and casts it.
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

/** Views of item_space_horizontal. */
public final class SpaceHorizontalBinding implements ViewBinding {

    @NonNull
    private final Space rootView;

    private SpaceHorizontalBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // while leaving addView under the caller's control.
        View root = inflater.inflate(R.layout.item_space_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpaceHorizontalBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only a Space root is accepted; any other view type throws ClassCastException.
        return new SpaceHorizontalBinding((Space) rootView);
    }
}
