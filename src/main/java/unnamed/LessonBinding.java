/*
 * Gives typed access to the two required views of the fragmet_lessons layout, a NestedScrollView
 * and a MotionLayout, under a FrameLayout root. The inflate overloads create the layout unattached
 * and add it to the parent only when asked. bind then finds each view by id and either builds the
 * binding or throws, naming the first view not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of fragmet_lessons. */
public final class LessonBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView ftScrollviewContent;

    @NonNull
    public final MotionLayout motionLayout;

    private LessonBinding(@NonNull FrameLayout rootView,
            @NonNull NestedScrollView ftScrollviewContent, @NonNull MotionLayout motionLayout) {
        this.rootView = rootView;
        this.ftScrollviewContent = ftScrollviewContent;
        this.motionLayout = motionLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand after inflating, so root stays the layout's own FrameLayout,
        // which bind casts; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragmet_lessons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search. If the scroll view is found but motion_layout is not, the
        // exception reports motion_layout.
        missingId: {
            id = R.id.ft_scrollview_content;
            NestedScrollView ftScrollviewContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (ftScrollviewContent == null) {
                break missingId;
            }
            id = R.id.motion_layout;
            MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }
            return new LessonBinding((FrameLayout) rootView, ftScrollviewContent, motionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
