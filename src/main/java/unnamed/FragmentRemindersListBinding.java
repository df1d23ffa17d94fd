/*
 * Holds typed views of fragment_reminders_list: a PlaceholderView content container and a
 * RecyclerView under a FrameLayout root. inflate builds the layout and passes its root to bind,
 * which searches the root's descendants for both ids. bind returns a binding only when both exist;
 * otherwise it throws a NullPointerException with the resource name of the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.PlaceholderView;

/** Views of fragment_reminders_list. */
public final class FragmentRemindersListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlaceholderView frContentContainer;

    @NonNull
    public final RecyclerView frRecycler;

    private FragmentRemindersListBinding(@NonNull FrameLayout rootView,
            @NonNull PlaceholderView frContentContainer, @NonNull RecyclerView frRecycler) {
        this.rootView = rootView;
        this.frContentContainer = frContentContainer;
        this.frRecycler = frRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRemindersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root takes the parent's layout params without being
        // attached here. addView follows only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_reminders_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRemindersListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first miss. id still holds that id when control
        // reaches the throw.
        missingId: {
            id = R.id.fr_content_container;
            PlaceholderView frContentContainer = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
            if (frContentContainer == null) {
                break missingId;
            }
            id = R.id.fr_recycler;
            RecyclerView frRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (frRecycler == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new FragmentRemindersListBinding((FrameLayout) rootView, frContentContainer,
                    frRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
