/*
 * View binding for the title list item layout. inflate builds the layout and can add it to a
 * parent, and bind finds the title TextView. If that view is missing, bind throws a
 * NullPointerException naming the missing id. The layout's root must be a FrameLayout.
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

/** Views of item_title. */
public final class TitleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ihtTitle;

    private TitleBinding(@NonNull FrameLayout rootView, @NonNull TextView ihtTitle) {
        this.rootView = rootView;
        this.ihtTitle = ihtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so attaching happens only
        // through the explicit addView. That makes a non-null parent a precondition when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id is stored before the lookup so the error path after the block can name it.
            id = R.id.iht_title;
            TextView ihtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ihtTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the item's root is not a FrameLayout.
            return new TitleBinding((FrameLayout) rootView, ihtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
