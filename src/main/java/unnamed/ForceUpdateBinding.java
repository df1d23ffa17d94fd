/*
 * View binding for the forced-update screen, whose one bound view is a button. inflate builds the
 * layout, and bind finds that button by id and wraps it with the ConstraintLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_force_update. */
public final class ForceUpdateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only bound view; it is non-null after bind, so callers can attach its click handler
     * without a check.
     */
    @NonNull
    public final Button afuGooglePlay;

    private ForceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button afuGooglePlay) {
        this.rootView = rootView;
        this.afuGooglePlay = afuGooglePlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only lends layout params and bind gets the
        // layout root.
        View root = inflater.inflate(R.layout.activity_force_update, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForceUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so that, if the button is missing, the message below names
            // afu_google_play.
            id = R.id.afu_google_play;
            Button afuGooglePlay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (afuGooglePlay == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ForceUpdateBinding((ConstraintLayout) rootView, afuGooglePlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
