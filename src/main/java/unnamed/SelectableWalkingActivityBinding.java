/*
 * Binds a layout whose children are inflated straight into the given parent. The parent then
 * serves as the root, and bind finds the checkbox and the walking activity view beneath it, or
 * throws naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.seleted_walking.WalkingActivityView;

/** Views of view_selectable_walking_activity, merged into the custom view that inflates it. */
public final class SelectableWalkingActivityBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CheckBox isCompleted;

    @NonNull
    public final WalkingActivityView walkingActivityView;

    private SelectableWalkingActivityBinding(@NonNull View rootView, @NonNull CheckBox isCompleted,
            @NonNull WalkingActivityView walkingActivityView) {
        this.rootView = rootView;
        this.isCompleted = isCompleted;
        this.walkingActivityView = walkingActivityView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableWalkingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check stays even though parent is annotated non-null, because Java callers can still
        // pass null; it fails with a clear message before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to parent, so the new children
        // live under it.
        inflater.inflate(R.layout.view_selectable_walking_activity, parent);
        // parent, not a separately inflated view, is bound as the root, so getRoot returns the
        // custom view itself.
        return bind(parent);
    }

    @NonNull
    public static SelectableWalkingActivityBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so after a break it names the child that was not
        // found.
        int id;
        // Either failed lookup breaks out of this block, skipping the return and reaching the
        // single throw.
        missingId: {
            id = R.id.isCompleted;
            CheckBox isCompleted = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (isCompleted == null) {
                break missingId;
            }
            id = R.id.walkingActivityView;
            WalkingActivityView walkingActivityView = (WalkingActivityView) ViewBindings.findChildViewById(rootView, id);
            if (walkingActivityView == null) {
                break missingId;
            }
            // The root stays a plain View with no cast, since it is whatever parent was passed in.
            return new SelectableWalkingActivityBinding(rootView, isCompleted, walkingActivityView);
        }
        // getResourceName gives the id's full resource name in the form package:type/name, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
