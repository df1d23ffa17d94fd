/*
 * Holds the views of item_option_list: a ConstraintLayout root with a constraint-layout Flow
 * helper inside it. inflate inflates the layout and passes its root to bind, which finds the Flow
 * by id and throws with the missing resource name if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_option_list. */
public final class OptionListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow ilactFlow;

    /**
     * The same object as the root view; bind passes rootView for both this field and rootView.
     */
    @NonNull
    public final ConstraintLayout ilactRoot;

    private OptionListBinding(@NonNull ConstraintLayout rootView, @NonNull Flow ilactFlow,
            @NonNull ConstraintLayout ilactRoot) {
        this.rootView = rootView;
        this.ilactFlow = ilactFlow;
        this.ilactRoot = ilactRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item, which bind needs as its root;
        // attaching is done afterwards by addView.
        View root = inflater.inflate(R.layout.item_option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ilact_flow;
            Flow ilactFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (ilactFlow == null) {
                break missingId;
            }
            ConstraintLayout ilactRoot = (ConstraintLayout) rootView;
            return new OptionListBinding((ConstraintLayout) rootView, ilactFlow, ilactRoot);
        }
        // Turns the last id tried into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
