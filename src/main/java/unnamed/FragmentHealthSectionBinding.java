/*
 * Holds typed views of the fragment_health_section layout. inflate creates the layout, and bind
 * looks up the add button, the ViewPager2 container and the section view among the root's
 * descendants, then wraps them with the root. ahdRoot and the private root are the same object,
 * reachable both through getRoot and as a field. A missing child makes bind throw a
 * NullPointerException that names the first absent id, checked in the order button, container,
 * section.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miralix.godog.R;
import com.miralix.godog.view.EnhancedMotionLayout;
import com.miralix.godog.view.HealthSectionView;

/** Views of fragment_health_section. */
public final class FragmentHealthSectionBinding implements ViewBinding {

    @NonNull
    private final EnhancedMotionLayout rootView;

    @NonNull
    public final ImageButton ahdAddButton;

    @NonNull
    public final ViewPager2 ahdContainer;

    @NonNull
    public final EnhancedMotionLayout ahdRoot;

    @NonNull
    public final HealthSectionView ahdSection;

    private FragmentHealthSectionBinding(@NonNull EnhancedMotionLayout rootView,
            @NonNull ImageButton ahdAddButton, @NonNull ViewPager2 ahdContainer,
            @NonNull EnhancedMotionLayout ahdRoot, @NonNull HealthSectionView ahdSection) {
        this.rootView = rootView;
        this.ahdAddButton = ahdAddButton;
        this.ahdContainer = ahdContainer;
        this.ahdRoot = ahdRoot;
        this.ahdSection = ahdSection;
    }

    @Override
    @NonNull
    public EnhancedMotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Passing attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_health_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHealthSectionBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the lookup that failed. For example, with the
        // button and container present but no ahd_section, the message names ahd_section.
        missingId: {
            id = R.id.ahd_add_button;
            ImageButton ahdAddButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ahdAddButton == null) {
                break missingId;
            }
            id = R.id.ahd_container;
            ViewPager2 ahdContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (ahdContainer == null) {
                break missingId;
            }
            id = R.id.ahd_section;
            HealthSectionView ahdSection = (HealthSectionView) ViewBindings.findChildViewById(rootView, id);
            if (ahdSection == null) {
                break missingId;
            }
            // ahdRoot is the root itself, so it is cast rather than searched for.
            // findChildViewById looks only among the root's children and their descendants, never
            // at the root view.
            EnhancedMotionLayout ahdRoot = (EnhancedMotionLayout) rootView;
            return new FragmentHealthSectionBinding((EnhancedMotionLayout) rootView, ahdAddButton,
                    ahdContainer, ahdRoot, ahdSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
