/*
 * Wraps the item_frame layout, whose root FrameLayout is the only view the binding exposes, under
 * both getRoot and rootLayout. inflate creates the layout unattached and adds it to the parent
 * only when asked, then bind casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_frame. */
public final class ItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    private ItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // bind looks up no ids because the exposed view is the root itself, so rootLayout and
        // rootView are the same object. A root that is not a FrameLayout throws
        // ClassCastException.
        FrameLayout rootLayout = (FrameLayout) rootView;
        return new ItemBinding((FrameLayout) rootView, rootLayout);
    }
}
