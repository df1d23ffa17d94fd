/*
 * Gives typed access to the five required views of activity_introduction: left and right image
 * buttons, a scroll view, a TabSteps indicator and a ViewPager, under a ConstraintLayout root. The
 * inflate overloads create the layout unattached and add it to the parent only when asked. They
 * then pass the root to bind, which finds each view by id in a fixed order and either builds the
 * binding or throws for the first view not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.miralix.godog.R;
import com.miralix.godog.view.TabSteps;

/** Views of activity_introduction. */
public final class IntroductionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton aiBtnLeft;

    @NonNull
    public final ImageButton aiBtnRight;

    @NonNull
    public final ScrollView aiScrollView;

    @NonNull
    public final TabSteps aiTabSteps;

    @NonNull
    public final ViewPager aiViewPager;

    private IntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton aiBtnLeft,
            @NonNull ImageButton aiBtnRight, @NonNull ScrollView aiScrollView,
            @NonNull TabSteps aiTabSteps, @NonNull ViewPager aiViewPager) {
        this.rootView = rootView;
        this.aiBtnLeft = aiBtnLeft;
        this.aiBtnRight = aiBtnRight;
        this.aiScrollView = aiScrollView;
        this.aiTabSteps = aiTabSteps;
        this.aiViewPager = aiViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below instead of being passed to the inflater, so the
        // view returned here is the layout's root and not the parent, which is what bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroductionBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order left button, right button, scroll view, tab steps, view
        // pager, and each one sets id first. For example, if both buttons are found but
        // ai_scroll_view is not, the exception names ai_scroll_view.
        missingId: {
            id = R.id.ai_btn_left;
            ImageButton aiBtnLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (aiBtnLeft == null) {
                break missingId;
            }
            id = R.id.ai_btn_right;
            ImageButton aiBtnRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (aiBtnRight == null) {
                break missingId;
            }
            id = R.id.ai_scroll_view;
            ScrollView aiScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (aiScrollView == null) {
                break missingId;
            }
            id = R.id.ai_tab_steps;
            TabSteps aiTabSteps = (TabSteps) ViewBindings.findChildViewById(rootView, id);
            if (aiTabSteps == null) {
                break missingId;
            }
            id = R.id.ai_view_pager;
            ViewPager aiViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (aiViewPager == null) {
                break missingId;
            }
            // A root view that is not a ConstraintLayout throws ClassCastException here.
            return new IntroductionBinding((ConstraintLayout) rootView, aiBtnLeft, aiBtnRight,
                    aiScrollView, aiTabSteps, aiViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
