/*
 * Holds the one required child of the activity_health_articles layout, the scroll_content
 * FrameLayout, next to the FrameLayout root. inflate builds the layout and passes it to bind. bind
 * searches the root's descendants for scroll_content and throws a NullPointerException naming that
 * id if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_health_articles. */
public final class HealthArticlesBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout scrollContent;

    private HealthArticlesBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout scrollContent) {
        this.rootView = rootView;
        this.scrollContent = scrollContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.activity_health_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthArticlesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scroll_content;
            // Only the root's descendants are searched, so an id placed on the root itself would
            // not be found.
            FrameLayout scrollContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast.
            return new HealthArticlesBinding((FrameLayout) rootView, scrollContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
