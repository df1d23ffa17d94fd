/*
 * Binds walking_recommendations_fragment to its close button, edit button, note text and dog
 * avatar, keeping the ConstraintLayout root. inflate creates a new root, detached unless
 * attachToParent asks for addView on the parent. bind looks the four children up by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of walking_recommendations_fragment. */
public final class WalkingRecommendationsBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout before storing it, so this field is never
     * another type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button editButton;

    @NonNull
    public final TextView note;

    @NonNull
    public final ImageView dogAvatar;

    private WalkingRecommendationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton, @NonNull Button editButton, @NonNull TextView note,
            @NonNull ImageView dogAvatar) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.editButton = editButton;
        this.note = note;
        this.dogAvatar = dogAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates a detached root with no parent layout params, to be placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkingRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens in the next step, and only
        // when requested.
        View root = inflater.inflate(R.layout.walking_recommendations_fragment, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkingRecommendationsBinding bind(@NonNull View rootView) {
        // The lookup order is close_button, edit_button, note, dog_avatar. If both note and
        // dog_avatar are absent, the message names note, since the block stops at the first
        // failure.
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.edit_button;
            Button editButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = R.id.note;
            TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }
            id = R.id.dog_avatar;
            ImageView dogAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dogAvatar == null) {
                break missingId;
            }
            // A root of any type other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new WalkingRecommendationsBinding((ConstraintLayout) rootView, closeButton,
                    editButton, note, dogAvatar);
        }
        // getResourceName turns the stored id into package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
