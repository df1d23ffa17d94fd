/*
 * View binding for the lesson article content-table item layout, exposing its Flow helper and
 * title TextView. inflate inflates without attaching, optionally adds the view to the parent, then
 * calls bind, which throws NullPointerException on the first required child it cannot find. The
 * root ConstraintLayout is stored both as the private root and as ilactRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;

public final class ItemLessonArticleContentTableBinding implements ViewBinding {
    @NonNull
    public final Flow ilactFlow;
    @NonNull
    public final ConstraintLayout ilactRoot;
    @NonNull
    public final TextView ilactTitile;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemLessonArticleContentTableBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Flow flow, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ilactFlow = flow;
        this.ilactRoot = constraintLayout2;
        this.ilactTitile = textView;
    }

    @NonNull
    public static ItemLessonArticleContentTableBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up so the error names the missing view, for
        // example the title id when the Flow was found but the title was not.
        int i = R.id.ilact_flow;
        Flow flow = (Flow) ViewBindings.findChildViewById(view, R.id.ilact_flow);
        if (flow != null) {
            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.ilact_titile;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ilact_titile);
            if (textView != null) {
                return new ItemLessonArticleContentTableBinding(constraintLayout, flow, constraintLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemLessonArticleContentTableBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemLessonArticleContentTableBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated detached; it is attached only through the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.item_lesson_article_content_table, viewGroup, false);
        // A true z with a null viewGroup throws NullPointerException from addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
