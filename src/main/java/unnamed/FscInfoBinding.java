/*
 * Holds typed views of the fragment_screen_clicker layout: a FrameLayout container and an
 * ImageView under a ConstraintLayout root. inflate creates that layout and delegates to bind,
 * which finds both children by id among the root's descendants and returns them with the root. The
 * first id it can't find is named in a thrown NullPointerException.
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

/** Views of fragment_screen_clicker. */
public final class FscInfoBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fscContainer;

    @NonNull
    public final ImageView fscInfo;

    private FscInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fscContainer,
            @NonNull ImageView fscInfo) {
        this.rootView = rootView;
        this.fscContainer = fscContainer;
        this.fscInfo = fscInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FscInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FscInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent the root gets the parent's layout params. It is added to parent
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_screen_clicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FscInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fsc_container;
            FrameLayout fscContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fscContainer == null) {
                break missingId;
            }
            id = R.id.fsc_info;
            // This lookup runs only after fsc_container was found, so a failure here reports
            // fsc_info.
            ImageView fscInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fscInfo == null) {
                break missingId;
            }
            // The root view must be a ConstraintLayout for this cast to succeed.
            return new FscInfoBinding((ConstraintLayout) rootView, fscContainer, fscInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
