/*
 * Binds a layout whose root is a CardView containing a TextView with id textMore. inflate creates
 * the layout and passes its root to bind. bind checks for the text view and throws a
 * NullPointerException naming textMore when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;

import com.miralix.godog.R;

public final class ItemLessonBuyPreviewMoreBinding implements ViewBinding {
    /**
     * cardView and rootView refer to the same root object.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView textMore;
    @NonNull
    private final CardView rootView;

    private ItemLessonBuyPreviewMoreBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull TextView textMore) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.textMore = textMore;
    }

    @NonNull
    public static ItemLessonBuyPreviewMoreBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a root that is not a CardView throws
        // ClassCastException even when textMore exists.
        CardView cardView = (CardView)rootView;
        TextView textMore = (TextView)ViewBindings.findChildViewById(rootView, R.id.textMore);
        if (textMore == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.textMore);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new ItemLessonBuyPreviewMoreBinding(cardView, cardView, textMore);
        }
    }

    @NonNull
    public static ItemLessonBuyPreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemLessonBuyPreviewMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params. The root is
        // added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_lesson_buy_preview_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}
