/*
 * Finds the nested WalkingDurationAdviceView of view_walking_duration_advice_with_title once
 * inflate has put the layout's views straight into a parent group. That parent is the root kept by
 * the binding and returned by getRoot. bind fails with the resource name of the id if the advice
 * view cannot be found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.WalkingDurationAdviceView;

/** Views of view_walking_duration_advice_with_title,
        merged into the custom view that inflates it. */
public final class WalkingDurationAdviceWithTitleBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * This binding only finds the nested advice view and exposes it. What the view shows is up to
     * its own code.
     */
    @NonNull
    public final WalkingDurationAdviceView adviceView;

    private WalkingDurationAdviceWithTitleBinding(@NonNull View rootView,
            @NonNull WalkingDurationAdviceView adviceView) {
        this.rootView = rootView;
        this.adviceView = adviceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingDurationAdviceWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only a hint, so this explicit test is what turns a null parent into an
        // immediate NullPointerException.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_walking_duration_advice_with_title, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingDurationAdviceWithTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adviceView;
            // The cast to the custom view type throws ClassCastException if a view of another
            // class carries this id.
            WalkingDurationAdviceView adviceView = (WalkingDurationAdviceView) ViewBindings.findChildViewById(rootView, id);
            if (adviceView == null) {
                break missingId;
            }
            return new WalkingDurationAdviceWithTitleBinding(rootView, adviceView);
        }
        // Reached only after the break, with id still set to the advice view's id, so the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
