/*
 * Gives typed access to the image and title views of the item_health_article card, under a
 * LinearLayout root. Only the three-argument inflate is offered, so callers always give a parent
 * and an attach choice. The layout is created unattached and added to the parent on request. bind
 * then finds both views by id and builds the binding only when both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_health_article: a popular article card. */
public final class ItemHealthArticleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iharImage;

    @NonNull
    public final TextView iharTitle;

    private ItemHealthArticleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iharImage, @NonNull TextView iharTitle) {
        this.rootView = rootView;
        this.iharImage = iharImage;
        this.iharTitle = iharTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build root layout params that
        // suit that parent, which a row inside a list needs.
        View root = inflater.inflate(R.layout.item_health_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthArticleBinding bind(@NonNull View rootView) {
        int id;
        // Here findChildViewById infers the view type, so no casts are written. If ihar_image is
        // found but ihar_title is not, the break leaves id on ihar_title and the exception names
        // it.
        missingId: {
            id = R.id.ihar_image;
            ImageView iharImage = ViewBindings.findChildViewById(rootView, id);
            if (iharImage == null) {
                break missingId;
            }
            id = R.id.ihar_title;
            TextView iharTitle = ViewBindings.findChildViewById(rootView, id);
            if (iharTitle == null) {
                break missingId;
            }
            return new ItemHealthArticleBinding((LinearLayout) rootView, iharImage, iharTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
