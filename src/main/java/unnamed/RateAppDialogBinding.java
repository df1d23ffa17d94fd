/*
 * Binds dialog_rate_app: either inflate overload builds the layout and passes the root to bind,
 * which requires the avatar image and the done button and exposes them as fields beside the
 * ConstraintLayout root returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of dialog_rate_app. */
public final class RateAppDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView draAvatar;

    @NonNull
    public final Button draDone;

    private RateAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView draAvatar,
            @NonNull Button draDone) {
        this.rootView = rootView;
        this.draAvatar = draAvatar;
        this.draDone = draDone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and, when asked, added to parent by hand before bind runs; a null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateAppDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id at the first missing view; the
        // avatar is checked before the done button.
        missingId: {
            id = R.id.dra_avatar;
            ImageView draAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (draAvatar == null) {
                break missingId;
            }
            id = R.id.dra_done;
            Button draDone = (Button) ViewBindings.findChildViewById(rootView, id);
            if (draDone == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws.
            return new RateAppDialogBinding((ConstraintLayout) rootView, draAvatar, draDone);
        }
        // A missing view ends in a NullPointerException naming the id's resource, never a null
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
