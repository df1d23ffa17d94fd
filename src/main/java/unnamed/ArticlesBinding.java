/*
 * Gives typed access to fragment_articles, a FrameLayout holding a placeholder view and a
 * recycler. Both inflate methods end in bind, which looks up each child by id and, when one is
 * absent, fails with that id's resource name.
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

/** Views of fragment_articles. */
public final class ArticlesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PlaceholderView faPlaceholder;

    @NonNull
    public final RecyclerView faRecycler;

    private ArticlesBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView faPlaceholder,
            @NonNull RecyclerView faRecycler) {
        this.rootView = rootView;
        this.faPlaceholder = faPlaceholder;
        this.faRecycler = faRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one, and the caller must add it to a
        // view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation here never attaches. Passing the parent still lets it supply layout params,
        // and addView then does the attaching, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticlesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fa_placeholder;
            PlaceholderView faPlaceholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
            if (faPlaceholder == null) {
                break missingId;
            }
            id = R.id.fa_recycler;
            RecyclerView faRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (faRecycler == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so bind accepts only a FrameLayout that holds both
            // ids; any other view throws ClassCastException.
            return new ArticlesBinding((FrameLayout) rootView, faPlaceholder, faRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
