/*
 * View binding for the view_pee_and_poo layout, exposing two status ImageViews and a
 * ConstraintLayout Flow. inflate attaches the layout to the given parent and binds the parent, so
 * the parent is the root. bind checks the pee view, the poo view and the Flow in that order and
 * throws, naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;

import com.miralix.godog.R;

public final class ViewPeeAndPooBinding implements ViewBinding {

    @NonNull
    public final ImageView peeStatusView;

    @NonNull
    public final ImageView pooStatusView;

    @NonNull
    private final View rootView;

    @NonNull
    public final Flow statusView;

    /**
     * Private, so instances come only from bind after all three lookups succeed.
     */
    private ViewPeeAndPooBinding(@NonNull View rootView, @NonNull ImageView peeStatusView,
            @NonNull ImageView pooStatusView, @NonNull Flow statusView) {
        this.rootView = rootView;
        this.peeStatusView = peeStatusView;
        this.pooStatusView = pooStatusView;
        this.statusView = statusView;
    }

    @NonNull
    public static ViewPeeAndPooBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so the exception names the view whose lookup
        // returned null.
        int id = R.id.peeStatusView;
        ImageView peeStatusView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (peeStatusView != null) {
            id = R.id.pooStatusView;
            ImageView pooStatusView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (pooStatusView != null) {
                id = R.id.statusView;
                Flow statusView = (Flow) ViewBindings.findChildViewById(view, id);
                if (statusView != null) {
                    return new ViewPeeAndPooBinding(view, peeStatusView, pooStatusView, statusView);
                }
            }
        }
        // The message carries the resource name of the missing id, not its number.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewPeeAndPooBinding inflate(@NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        // Explicit check, because the annotation does not reject null at run time.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this inflate attaches the views to viewGroup, so bind is run on the
        // parent rather than on a new view.
        layoutInflater.inflate(R.layout.view_pee_and_poo, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view given to bind, which for inflate is the parent.
        return this.rootView;
    }
}
