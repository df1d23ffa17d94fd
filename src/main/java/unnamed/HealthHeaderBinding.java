/*
 * Binds the four views of the health toolbar layout: an arc background, a back icon, a header
 * image and a title. The root stays a plain View, so bind can take whatever view holds the
 * toolbar, such as a layout that includes it. Both inflate overloads finish in bind, which checks
 * the ids in field order and throws on the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of layout_health_toolbar, found inside any layout that includes it. */
public final class HealthHeaderBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final View lhtArcBackground;

    @NonNull
    public final ImageView lhtBack;

    @NonNull
    public final ImageView lhtHeaderImage;

    @NonNull
    public final TextView lhtTitle;

    private HealthHeaderBinding(@NonNull View rootView, @NonNull View lhtArcBackground,
            @NonNull ImageView lhtBack, @NonNull ImageView lhtHeaderImage,
            @NonNull TextView lhtTitle) {
        this.rootView = rootView;
        this.lhtArcBackground = lhtArcBackground;
        this.lhtBack = lhtBack;
        this.lhtHeaderImage = lhtHeaderImage;
        this.lhtTitle = lhtTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent still builds the root's layout params; the optional
        // addView then attaches it.
        View root = inflater.inflate(R.layout.layout_health_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup; for example, if the background is found but lht_back is
        // not, the break leaves id as R.id.lht_back, and that resource name goes into the message.
        missingId: {
            id = R.id.lht_arc_background;
            // The arc background needs only View, so no cast is made.
            View lhtArcBackground = ViewBindings.findChildViewById(rootView, id);
            if (lhtArcBackground == null) {
                break missingId;
            }
            id = R.id.lht_back;
            ImageView lhtBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lhtBack == null) {
                break missingId;
            }
            id = R.id.lht_header_image;
            ImageView lhtHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lhtHeaderImage == null) {
                break missingId;
            }
            id = R.id.lht_title;
            TextView lhtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lhtTitle == null) {
                break missingId;
            }
            return new HealthHeaderBinding(rootView, lhtArcBackground, lhtBack, lhtHeaderImage,
                    lhtTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
