/*
 * Holds typed views of the fragment_screen_whistle layout: a FrameLayout container and an
 * ImageView under a ConstraintLayout root. inflate creates the layout and delegates to bind, which
 * finds both children by id among the root's descendants and returns them with the root. If a
 * child is missing, bind throws a NullPointerException naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of fragment_screen_whistle. */
public final class FswScreenBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fswContainer;

    @NonNull
    public final ImageView fswInfo;

    private FswScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fswContainer,
            @NonNull ImageView fswInfo) {
        this.rootView = rootView;
        this.fswContainer = fswContainer;
        this.fswInfo = fswInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FswScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FswScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params. The root is attached only if
        // attachToParent is true, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_screen_whistle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FswScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fsw_container;
            FrameLayout fswContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fswContainer == null) {
                break missingId;
            }
            id = R.id.fsw_info;
            // This lookup is reached only once fsw_container exists, so a miss here reports
            // fsw_info.
            ImageView fswInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fswInfo == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new FswScreenBinding((ConstraintLayout) rootView, fswContainer, fswInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
