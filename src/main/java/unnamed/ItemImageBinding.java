/*
 * Wraps item_lesson_article_image, a layout whose root is a single ImageView, exposed both through
 * getRoot and as ilahRoot. inflate creates the layout unattached and adds it to the parent only
 * when asked. bind then casts the root without looking up any ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_lesson_article_image. */
public final class ItemImageBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ilahRoot;

    private ItemImageBinding(@NonNull ImageView rootView, @NonNull ImageView ilahRoot) {
        this.rootView = rootView;
        this.ilahRoot = ilahRoot;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent by hand afterwards, so root stays the ImageView itself
        // and not the parent.
        View root = inflater.inflate(R.layout.item_lesson_article_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // Nothing is checked apart from this cast; a root that is not an ImageView throws
        // ClassCastException.
        ImageView ilahRoot = (ImageView) rootView;
        return new ItemImageBinding((ImageView) rootView, ilahRoot);
    }
}
