/*
 * Binds a layout whose whole content is a RecyclerView, so the root is the only view held. inflate
 * inflates it and calls bind, which does no id lookup: it only rejects a null view and casts the
 * rest to RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_lesson_article_carousel. */
public final class IlacRootBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    private IlacRootBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static IlacRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IlacRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lesson_article_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IlacRootBinding bind(@NonNull View rootView) {
        // With no child to look up, this null check is the only guard before the cast; a root that
        // is not a RecyclerView fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IlacRootBinding((RecyclerView) rootView);
    }
}
