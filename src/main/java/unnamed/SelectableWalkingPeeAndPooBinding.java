/*
 * Binds the two walking-activity views of view_selectable_walking_pee_and_poo to typed fields.
 * inflate adds the layout's views directly to the given parent and then hands that parent to bind,
 * so the parent becomes the binding's root. bind looks up each required child by ID in turn. It
 * builds the binding only when both children are found; otherwise it reports the first missing ID
 * by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.seleted_walking.SelectableWalkingActivityView;

/** Views of view_selectable_walking_pee_and_poo, merged into the custom view that inflates it. */
public final class SelectableWalkingPeeAndPooBinding implements ViewBinding {

    /**
     * The parent the layout was inflated into, not a view of the layout itself; getRoot returns
     * it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SelectableWalkingActivityView peeView;

    @NonNull
    public final SelectableWalkingActivityView pooView;

    private SelectableWalkingPeeAndPooBinding(@NonNull View rootView,
            @NonNull SelectableWalkingActivityView peeView,
            @NonNull SelectableWalkingActivityView pooView) {
        this.rootView = rootView;
        this.peeView = peeView;
        this.pooView = pooView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectableWalkingPeeAndPooBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a clear message, since the merged views need a parent to
        // be added to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null parent attaches the inflated views to it, so bind
        // can find them under parent.
        inflater.inflate(R.layout.view_selectable_walking_pee_and_poo, parent);
        return bind(parent);
    }

    @NonNull
    public static SelectableWalkingPeeAndPooBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break id still names the view that was missing.
        int id;
        // Breaking out of this block skips the constructor and falls through to the exception
        // below.
        missingId: {
            id = R.id.peeView;
            // The cast throws ClassCastException if the view under this ID has another type.
            SelectableWalkingActivityView peeView = (SelectableWalkingActivityView) ViewBindings.findChildViewById(rootView, id);
            if (peeView == null) {
                break missingId;
            }
            id = R.id.pooView;
            SelectableWalkingActivityView pooView = (SelectableWalkingActivityView) ViewBindings.findChildViewById(rootView, id);
            if (pooView == null) {
                break missingId;
            }
            return new SelectableWalkingPeeAndPooBinding(rootView, peeView, pooView);
        }
        // Example: if only pooView is absent, id still equals R.id.pooView here, and the message
        // ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
