/*
 * Wraps the inflated root of a layout as a ViewBinding with no child views. inflate builds the
 * view tree and passes it to bind, which only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_lesson_card: the root alone. */
public final class ReminderView implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ReminderView(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderView inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the root take its layout params from parent;
        // adding it to parent, when wanted, happens below.
        View root = inflater.inflate(R.layout.item_lesson_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderView bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ReminderView((ConstraintLayout) rootView);
    }
}
