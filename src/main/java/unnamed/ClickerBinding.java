/*
 * Binds the fragment_clicker layout to typed fields. inflate builds the view tree, and bind looks
 * up the one required ImageButton by id, so callers get the root and the button without their own
 * lookups. bind casts the root to ConstraintLayout, so the layout's top view must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of fragment_clicker. */
public final class ClickerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton fcClick;

    private ClickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton fcClick) {
        this.rootView = rootView;
        this.fcClick = fcClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, though parent still supplies the layout
        // params. The add happens explicitly below, so with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_clicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to the shared error path while id still
        // holds the missing view's id. The exception can then name exactly the view that is
        // absent.
        missingId: {
            id = R.id.fc_click;
            ImageButton fcClick = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fcClick == null) {
                break missingId;
            }
            return new ClickerBinding((ConstraintLayout) rootView, fcClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
