/*
 * Binds fragment_walking, whose root view bind casts to ConstraintLayout, to its add button, pager
 * and weeks progress view. The views go into a new root that is attached to a parent only on
 * request. The one-argument inflate leaves it detached, and the three-argument form adds it when
 * asked. bind finds the three children by id in order, throwing on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miralix.godog.R;
import com.miralix.godog.view.walking.WalkingWeeksProgressView;

/** Views of fragment_walking. */
public final class WalkingFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addWalkingButton;

    @NonNull
    public final ViewPager2 fwViewPager;

    @NonNull
    public final WalkingWeeksProgressView weeksProgressView;

    private WalkingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addWalkingButton, @NonNull ViewPager2 fwViewPager,
            @NonNull WalkingWeeksProgressView weeksProgressView) {
        this.rootView = rootView;
        this.addWalkingButton = addWalkingButton;
        this.fwViewPager = fwViewPager;
        this.weeksProgressView = weeksProgressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached until the
        // caller places it, as a fragment's view is.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets parent supply layout params for the root
        // without adding it. Adding is done separately below.
        View root = inflater.inflate(R.layout.fragment_walking, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkingFragmentBinding bind(@NonNull View rootView) {
        // id follows the lookups in order, addWalkingButton, fw_view_pager, weeksProgressView, so
        // after a break it names the first view not found.
        int id;
        missingId: {
            id = R.id.addWalkingButton;
            Button addWalkingButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (addWalkingButton == null) {
                break missingId;
            }
            id = R.id.fw_view_pager;
            ViewPager2 fwViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (fwViewPager == null) {
                break missingId;
            }
            id = R.id.weeksProgressView;
            WalkingWeeksProgressView weeksProgressView = (WalkingWeeksProgressView) ViewBindings.findChildViewById(rootView, id);
            if (weeksProgressView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if bind is handed a root that is not a
            // ConstraintLayout.
            return new WalkingFragmentBinding((ConstraintLayout) rootView, addWalkingButton,
                    fwViewPager, weeksProgressView);
        }
        // For example, with an absent pager the message ends in id/fw_view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
