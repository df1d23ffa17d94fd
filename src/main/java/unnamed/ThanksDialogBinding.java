/*
 * View binding for the thanks-for-rating dialog layout. inflate builds the layout, and bind finds
 * its one required button and pairs it with the LinearLayout root. Callers reach the button
 * through dtfrlButton and the whole layout through getRoot.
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

/** Views of dialog_thanks_for_rate_lesson. */
public final class ThanksDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dtfrlButton;

    private ThanksDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dtfrlButton) {
        this.rootView = rootView;
        this.dtfrlButton = dtfrlButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThanksDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThanksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and the addView below does any attaching. So
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_thanks_for_rate_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThanksDialogBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: the break skips the return and falls through to the single error path,
        // so each missing view ends in the same throw.
        missingId: {
            id = R.id.dtfrl_button;
            Button dtfrlButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (dtfrlButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ThanksDialogBinding((LinearLayout) rootView, dtfrlButton);
        }
        // getResourceName gives the full package-qualified id name, which makes the failure
        // message name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
