/*
 * Binds the empty-reminders item layout, whose root FrameLayout holds an EmptyRemindersView child.
 * bind requires that child and throws a NullPointerException naming its id when it is absent.
 * inflate creates the layout and passes its root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.health.EmptyRemindersView;

public final class ItemEmptyRemindersBinding implements ViewBinding {
    @NonNull
    public final EmptyRemindersView emptyRemindersView;
    /**
     * Same object as rootView: bind stores the root here rather than looking it up.
     */
    @NonNull
    public final FrameLayout isEmptyRemindersView;
    @NonNull
    private final FrameLayout rootView;

    private ItemEmptyRemindersBinding(@NonNull FrameLayout rootView, @NonNull EmptyRemindersView emptyRemindersView, @NonNull FrameLayout isEmptyRemindersView) {
        this.rootView = rootView;
        this.emptyRemindersView = emptyRemindersView;
        this.isEmptyRemindersView = isEmptyRemindersView;
    }

    @NonNull
    public static ItemEmptyRemindersBinding bind(@NonNull View rootView) {
        // Only the child is looked up; the root must be a FrameLayout or the cast below throws
        // ClassCastException.
        EmptyRemindersView emptyRemindersView = (EmptyRemindersView)ViewBindings.findChildViewById(rootView, R.id.emptyRemindersView);
        if (emptyRemindersView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.emptyRemindersView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            FrameLayout layout = (FrameLayout)rootView;
            return new ItemEmptyRemindersBinding(layout, emptyRemindersView, layout);
        }
    }

    @NonNull
    public static ItemEmptyRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemEmptyRemindersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout params. The root is added by hand
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_empty_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
