/*
 * View binding for a lesson-article attention item. Its root ConstraintLayout is exposed both as
 * the root and as ilaaRoot, beside an icon and a text view. bind requires both children and throws
 * with the first missing id. inflate creates the layout and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miralix.godog.R;

public final class ItemLessonArticleAttentionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ilaaIcon;
    @NonNull
    public final ConstraintLayout ilaaRoot;
    @NonNull
    public final TextView ilaaText;

    private ItemLessonArticleAttentionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ilaaIcon,
            @NonNull ConstraintLayout ilaaRoot, @NonNull TextView ilaaText) {
        this.rootView = rootView;
        this.ilaaIcon = ilaaIcon;
        this.ilaaRoot = ilaaRoot;
        this.ilaaText = ilaaText;
    }

    @NonNull
    public static ItemLessonArticleAttentionBinding bind(@NonNull View view) {
        // viewId follows the lookup in progress, so the error message names the first missing
        // child.
        int viewId = R.id.ilaa_icon;
        ImageView ilaaIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (ilaaIcon != null) {
            // The root is not looked up: the bound view is cast and used both as rootView and as
            // ilaaRoot.
            ConstraintLayout ilaaRoot = (ConstraintLayout) view;
            viewId = R.id.ilaa_text;
            TextView ilaaText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (ilaaText != null) {
                return new ItemLessonArticleAttentionBinding(ilaaRoot, ilaaIcon, ilaaRoot, ilaaText);
            }
        }
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemLessonArticleAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLessonArticleAttentionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that view is the item root. Adding it afterwards needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.item_lesson_article_attention, parent, false);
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
