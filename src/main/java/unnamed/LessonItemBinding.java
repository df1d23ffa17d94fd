/*
 * Gives typed access to the views of item_lesson, so a list row can reach them without repeated
 * lookups. Both inflate overloads load that layout and pass its root to bind. bind looks up five
 * child views by id in a fixed order and builds the binding only if every one is found; the first
 * absent view ends the lookup with a NullPointerException naming its resource. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.CircularLessonProgressView;

/** Views of item_lesson. */
public final class LessonItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; the cast in bind decides its type, and a layout whose top element is
     * not a ConstraintLayout fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ilLock;

    @NonNull
    public final Group ilLockedViewGroup;

    @NonNull
    public final TextView ilName;

    @NonNull
    public final ImageView ilPreview;

    @NonNull
    public final CircularLessonProgressView ilProgressView;

    /**
     * Private, so only bind creates instances, and only after each lookup succeeded; that is what
     * makes the NonNull marks on the fields hold.
     */
    private LessonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ilLock,
            @NonNull Group ilLockedViewGroup, @NonNull TextView ilName,
            @NonNull ImageView ilPreview, @NonNull CircularLessonProgressView ilProgressView) {
        this.rootView = rootView;
        this.ilLock = ilLock;
        this.ilLockedViewGroup = ilLockedViewGroup;
        this.ilName = ilName;
        this.ilPreview = ilPreview;
        this.ilProgressView = ilProgressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's own layout parameters are dropped by the inflater, and the row
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation: the parent only supplies layout parameters, and the
        // addView below does the attaching; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this block leaves the absent view's
        // id for the message after it.
        missingId: {
            id = R.id.il_lock;
            ImageView ilLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ilLock == null) {
                break missingId;
            }
            id = R.id.il_locked_view_group;
            Group ilLockedViewGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (ilLockedViewGroup == null) {
                break missingId;
            }
            id = R.id.il_name;
            TextView ilName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ilName == null) {
                break missingId;
            }
            id = R.id.il_preview;
            ImageView ilPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ilPreview == null) {
                break missingId;
            }
            id = R.id.il_progress_view;
            CircularLessonProgressView ilProgressView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (ilProgressView == null) {
                break missingId;
            }
            return new LessonItemBinding((ConstraintLayout) rootView, ilLock, ilLockedViewGroup,
                    ilName, ilPreview, ilProgressView);
        }
        // getResourceName turns the id into its full package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
