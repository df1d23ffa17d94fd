/*
 * Binds the dialog_clicker_tip layout to typed fields: a ConstraintLayout root and the required
 * close ImageView. inflate creates the tree, optionally adds it to a parent, and always ends in
 * bind. bind fails fast when the close view is missing, so a returned binding always holds both
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of dialog_clicker_tip. */
public final class ClickerTipBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dcawiClose;

    private ClickerTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dcawiClose) {
        this.rootView = rootView;
        this.dcawiClose = dcawiClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClickerTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClickerTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the root unattached while still letting parent size its layout
        // params. The explicit addView that follows does the attaching when asked.
        View root = inflater.inflate(R.layout.dialog_clicker_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClickerTipBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the successful return and falls through to the error,
        // with id still set to the view that was not found.
        missingId: {
            id = R.id.dcawi_close;
            ImageView dcawiClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dcawiClose == null) {
                break missingId;
            }
            return new ClickerTipBinding((ConstraintLayout) rootView, dcawiClose);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
