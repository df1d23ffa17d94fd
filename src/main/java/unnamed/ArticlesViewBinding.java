/*
 * View binding for the articles layout. bind finds two lists and two titles by id under a
 * ConstraintLayout root and throws if any of them is absent. inflate builds the layout and then
 * binds it. Callers reach the child views through the public fields and the root through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miralix.godog.R;

public final class ArticlesViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView articleTopicList;
    @NonNull
    public final TextView categoriesTitle;
    @NonNull
    public final RecyclerView popularArticleList;
    @NonNull
    public final TextView popularArticleTitle;

    private ArticlesViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView articleTopicList,
            @NonNull TextView categoriesTitle, @NonNull RecyclerView popularArticleList,
            @NonNull TextView popularArticleTitle) {
        this.rootView = rootView;
        this.articleTopicList = articleTopicList;
        this.categoriesTitle = categoriesTitle;
        this.popularArticleList = popularArticleList;
        this.popularArticleTitle = popularArticleTitle;
    }

    @NonNull
    public static ArticlesViewBinding bind(@NonNull View view) {
        // viewId is set before each lookup, so on failure it holds the id of the first missing
        // view for the error message.
        int viewId = R.id.articleTopicList;
        RecyclerView articleTopicList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
        if (articleTopicList != null) {
            viewId = R.id.categoriesTitle;
            TextView categoriesTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (categoriesTitle != null) {
                viewId = R.id.popularArticleList;
                RecyclerView popularArticleList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                if (popularArticleList != null) {
                    viewId = R.id.popularArticleTitle;
                    TextView popularArticleTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (popularArticleTitle != null) {
                        // The bound view itself becomes the root after a cast, so a root of
                        // another type throws ClassCastException here.
                        return new ArticlesViewBinding((ConstraintLayout) view, articleTopicList, categoriesTitle, popularArticleList, popularArticleTitle);
                    }
                }
            }
        }
        // Turns the id into its full resource name in the form package:type/entry, so the message
        // says which view is missing.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArticlesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params for the layout's root
        // element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticlesViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so that the returned view is the layout root, then
        // adds it by hand. A true attachToParent therefore needs a non-null parent.
        View view = inflater.inflate(R.layout.articles_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
