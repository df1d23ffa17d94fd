/*
 * Binds a history title row: a FrameLayout root holding one TextView. Both inflate overloads
 * inflate the row and call bind, which looks the title up by id and either builds the binding with
 * the root cast to FrameLayout or throws a NullPointerException naming the missing id.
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

/** Views of item_history_title. */
public final class HistoryTitleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ihstTitle;

    private HistoryTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView ihstTitle) {
        this.rootView = rootView;
        this.ihstTitle = ihstTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the row is attached afterwards by addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_history_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryTitleBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup id can only be ihst_title, but the labelled block keeps the same
        // miss-reporting path as the bindings with several views.
        missingId: {
            id = R.id.ihst_title;
            TextView ihstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ihstTitle == null) {
                break missingId;
            }
            return new HistoryTitleBinding((FrameLayout) rootView, ihstTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
