/*
 * Holds typed references to the views of the fragment_health layout. An inflate overload creates
 * the layout and hands its root to bind, which finds the two required children by id and wraps
 * them together with the root. The fragment uses getRoot as its view and the public fields to
 * reach the articles and reminders sections. When a child is absent, bind throws a
 * NullPointerException naming the first id it could not find, so a layout edit that drops or
 * renames a child fails at inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.EnhancedMotionLayout;
import com.miralix.godog.view.health.ArticlesView;
import com.miralix.godog.view.health.RemindersView;

/** Views of fragment_health. */
public final class FragmentHealthBinding implements ViewBinding {

    @NonNull
    private final EnhancedMotionLayout rootView;

    @NonNull
    public final ArticlesView articlesView;

    @NonNull
    public final RemindersView remindersView;

    private FragmentHealthBinding(@NonNull EnhancedMotionLayout rootView,
            @NonNull ArticlesView articlesView, @NonNull RemindersView remindersView) {
        this.rootView = rootView;
        this.articlesView = articlesView;
        this.remindersView = remindersView;
    }

    @Override
    @NonNull
    public EnhancedMotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params, and attaching is done by
        // hand below. With attachToParent true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so a break leaves it naming the missing view. Lookups stop
        // at the first miss: with both children absent, only articlesView is reported.
        int id;
        missingId: {
            id = R.id.articlesView;
            ArticlesView articlesView = (ArticlesView) ViewBindings.findChildViewById(rootView, id);
            if (articlesView == null) {
                break missingId;
            }
            id = R.id.remindersView;
            RemindersView remindersView = (RemindersView) ViewBindings.findChildViewById(rootView,
                    id);
            if (remindersView == null) {
                break missingId;
            }
            // The layout's root must be an EnhancedMotionLayout, or this cast throws
            // ClassCastException.
            return new FragmentHealthBinding((EnhancedMotionLayout) rootView, articlesView,
                    remindersView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
