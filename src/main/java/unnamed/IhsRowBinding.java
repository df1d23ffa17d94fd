/*
 * Binds a health section title row: a FrameLayout root with one TextView. inflate without a parent
 * inflates detached; the three-argument form may attach the row; both then call bind, which finds
 * the title by id and wraps it with the root, or throws naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_health_section_title. */
public final class IhsRowBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ihsTitle;

    private IhsRowBinding(@NonNull FrameLayout rootView, @NonNull TextView ihsTitle) {
        this.rootView = rootView;
        this.ihsTitle = ihsTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IhsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one, and attaching is off.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IhsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_health_section_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IhsRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ihs_title;
            TextView ihsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ihsTitle == null) {
                break missingId;
            }
            // bind assumes the view it gets is the row's FrameLayout root; any other view fails
            // the cast.
            return new IhsRowBinding((FrameLayout) rootView, ihsTitle);
        }
        // The message carries the resource name of ihs_title, the only id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
