/*
 * Binds the video layout, whose root is a FrameLayout and which holds no views the binding names.
 * The one-argument inflate inflates without a parent; the three-argument one can also add the root
 * to a parent.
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

/** Views of view_video. */
public final class VideoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private VideoBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params; the addView below
        // attaches the root only on request.
        View root = inflater.inflate(R.layout.view_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBinding bind(@NonNull View rootView) {
        // A null rootView throws here with message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new VideoBinding((FrameLayout) rootView);
    }
}
