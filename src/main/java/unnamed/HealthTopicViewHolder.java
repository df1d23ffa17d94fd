/*
 * Binds a topic row's icon, title and arrow from a layout whose root is a LinearLayout. Only the
 * three-argument inflate exists, so callers always say whether to attach; it inflates and calls
 * bind, which finds the three views by id, icon first, and throws on the first one missing.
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

/** Views of item_health_topic: a health topic row. */
public final class HealthTopicViewHolder implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ihuaIcon;

    @NonNull
    public final TextView ihuaTitle;

    @NonNull
    public final ImageView ihuaArrow;

    private HealthTopicViewHolder(@NonNull LinearLayout rootView, @NonNull ImageView ihuaIcon, @NonNull TextView ihuaTitle, @NonNull ImageView ihuaArrow) {
        this.rootView = rootView;
        this.ihuaIcon = ihuaIcon;
        this.ihuaTitle = ihuaTitle;
        this.ihuaArrow = ihuaArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthTopicViewHolder inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the row layout params from the parent without attaching
        // it; attachToParent decides that next.
        View root = inflater.inflate(R.layout.item_health_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthTopicViewHolder bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ihua_icon;
            // findChildViewById is generic, so the result is typed by this variable and needs no
            // cast.
            ImageView ihuaIcon = ViewBindings.findChildViewById(rootView, id);
            if (ihuaIcon == null) {
                break missingId;
            }
            id = R.id.ihua_title;
            TextView ihuaTitle = ViewBindings.findChildViewById(rootView, id);
            if (ihuaTitle == null) {
                break missingId;
            }
            id = R.id.ihua_arrow;
            ImageView ihuaArrow = ViewBindings.findChildViewById(rootView, id);
            if (ihuaArrow == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root view fails this cast.
            return new HealthTopicViewHolder((LinearLayout) rootView, ihuaIcon, ihuaTitle, ihuaArrow);
        }
        // id still holds the failed lookup; for example, a missing arrow gives a message with
        // ihua_arrow's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
