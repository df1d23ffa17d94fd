/*
 * View binding for the events list layout. inflate builds the layout and hands its root to bind,
 * which looks up a placeholder container and a recycler by id and wraps them together with the
 * root. A screen reaches the list and its container through the public fields, and getRoot returns
 * the view to show.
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

/** Views of fragment_events_list. */
public final class EventsListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlaceholderView fhContentContainer;

    @NonNull
    public final RecyclerView fhRecycler;

    private EventsListBinding(@NonNull FrameLayout rootView,
            @NonNull PlaceholderView fhContentContainer, @NonNull RecyclerView fhRecycler) {
        this.rootView = rootView;
        this.fhContentContainer = fhContentContainer;
        this.fhRecycler = fhRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EventsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EventsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false even when a parent is given, so the parent only
        // supplies layout params; attaching is done by hand below, so bind always gets the
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
        // A true flag with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EventsListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a view is absent, the break leaves
        // id naming the missing view for the message below.
        missingId: {
            id = R.id.fh_content_container;
            PlaceholderView fhContentContainer = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
            if (fhContentContainer == null) {
                break missingId;
            }
            id = R.id.fh_recycler;
            RecyclerView fhRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fhRecycler == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new EventsListBinding((FrameLayout) rootView, fhContentContainer, fhRecycler);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
