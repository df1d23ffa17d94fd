/*
 * Binds an inline article image row: a FrameLayout root and its ImageView. The three-argument
 * inflate inflates the row, optionally attaches it, and calls bind, which finds the image by id
 * and throws naming that id if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_lesson_article_inline_image. */
public final class IlaiViewHolder implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ilaiImage;

    private IlaiViewHolder(@NonNull FrameLayout rootView, @NonNull ImageView ilaiImage) {
        this.rootView = rootView;
        this.ilaiImage = ilaiImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IlaiViewHolder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lesson_article_inline_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IlaiViewHolder bind(@NonNull View rootView) {
        // A single lookup needs no labelled block; the id is used directly both for the search
        // and, on a miss, for the message.
        ImageView ilaiImage = ViewBindings.findChildViewById(rootView, R.id.ilai_image);
        if (ilaiImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ilai_image));
        }
        // The root must be a FrameLayout, as getRoot's type says; another root fails this cast.
        return new IlaiViewHolder((FrameLayout) rootView, ilaiImage);
    }
}
