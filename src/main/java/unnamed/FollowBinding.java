/*
 * View binding for the follow row. inflate creates the layout, and bind collects the title text
 * and the three icon views by id, building the binding only when all four are found. Lookups run
 * in a fixed order and stop at the first missing view, which bind names in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_follow. */
public final class FollowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field is non-null after bind. No listeners are set here, so taps on the icons are wired
     * by whoever holds the binding.
     */
    @NonNull
    public final ImageView facebook;

    @NonNull
    public final ImageView instagram;

    @NonNull
    public final TextView isTitle;

    @NonNull
    public final ImageView vk;

    /**
     * Private: instances come only from bind, which has already checked each argument for null.
     */
    private FollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebook,
            @NonNull ImageView instagram, @NonNull TextView isTitle, @NonNull ImageView vk) {
        this.rootView = rootView;
        this.facebook = facebook;
        this.instagram = instagram;
        this.isTitle = isTitle;
        this.vk = vk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when attachToParent is set, so bind sees
        // item_follow's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_follow, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which id is reported: if both instagram and vk are absent,
            // the message names instagram, the earlier lookup.
            id = R.id.facebook;
            ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }
            id = R.id.instagram;
            ImageView instagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }
            id = R.id.is_title;
            TextView isTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (isTitle == null) {
                break missingId;
            }
            id = R.id.vk;
            ImageView vk = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vk == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new FollowBinding((LinearLayout) rootView, facebook, instagram, isTitle, vk);
        }
        // id still holds the lookup that failed, so the message names it; when only vk is missing,
        // the name ends in id/vk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
