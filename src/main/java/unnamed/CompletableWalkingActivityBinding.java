/*
 * Binds a layout whose views are added straight into a given parent, so the binding's root is that
 * parent rather than a newly inflated view. inflate attaches the layout's views, then bind looks
 * up the icon and the WalkingActivityView under the parent and throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.seleted_walking.WalkingActivityView;

/** Views of view_completable_walking_activity, merged into the custom view that inflates it. */
public final class CompletableWalkingActivityBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView completionIcon;

    @NonNull
    public final WalkingActivityView walkingActivityView;

    private CompletableWalkingActivityBinding(@NonNull View rootView,
            @NonNull ImageView completionIcon, @NonNull WalkingActivityView walkingActivityView) {
        this.rootView = rootView;
        this.completionIcon = completionIcon;
        this.walkingActivityView = walkingActivityView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompletableWalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the views are added to it and it then serves as the root that
        // bind searches.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so its return value is not needed; bind is
        // given parent instead.
        inflater.inflate(R.layout.view_completable_walking_activity, parent);
        return bind(parent);
    }

    @NonNull
    public static CompletableWalkingActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first missing view, so with both views absent the
        // exception names completionIcon.
        missingId: {
            id = R.id.completionIcon;
            ImageView completionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (completionIcon == null) {
                break missingId;
            }
            id = R.id.walkingActivityView;
            WalkingActivityView walkingActivityView = (WalkingActivityView) ViewBindings.findChildViewById(rootView, id);
            if (walkingActivityView == null) {
                break missingId;
            }
            return new CompletableWalkingActivityBinding(rootView, completionIcon,
                    walkingActivityView);
        }
        // The resource name gives the message a readable package:type/name form of whichever id
        // was last assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
