/*
 * Gives typed access to the two buttons and the root row of item_range_buttons: inflate builds the
 * layout and hands its root to bind, which finds each button by id and returns a binding, or
 * throws if either is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_range_buttons. */
public final class RangeButtonsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button ilaabLeft;

    @NonNull
    public final Button ilaabRight;

    private RangeButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button ilaabLeft,
            @NonNull Button ilaabRight) {
        this.rootView = rootView;
        this.ilaabLeft = ilaabLeft;
        this.ilaabRight = ilaabRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind always receives the layout's own root; adding it to a
        // parent is done by hand just below.
        View root = inflater.inflate(R.layout.item_range_buttons, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null; the one-argument inflate
            // avoids this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.ilaab_left;
            Button ilaabLeft = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ilaabLeft == null) {
                break missingId;
            }
            id = R.id.ilaab_right;
            Button ilaabRight = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ilaabRight == null) {
                break missingId;
            }
            // Assumes the layout's root is a LinearLayout; another root type fails here with
            // ClassCastException.
            return new RangeButtonsBinding((LinearLayout) rootView, ilaabLeft, ilaabRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
