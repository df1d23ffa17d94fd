/*
 * Binding for a layout inflated straight into a caller-supplied parent. inflate attaches the
 * layout to parent, and bind then finds the three segmented buttons and their group under it, so
 * the binding's root is the parent itself. Each required child is looked up in order, and the
 * first missing one makes bind throw a NullPointerException with its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.miralix.godog.R;

public final class LayoutSubscriptionTypeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SegmentedButton fullPack;

    @NonNull
    public final SegmentedButton health;

    @NonNull
    public final SegmentedButton lessons;

    @NonNull
    public final SegmentedButtonGroup segmentedButtonGroup;

    private LayoutSubscriptionTypeBinding(@NonNull View rootView,
                                          @NonNull SegmentedButton fullPack, @NonNull SegmentedButton health,
                                          @NonNull SegmentedButton lessons,
                                          @NonNull SegmentedButtonGroup segmentedButtonGroup) {
        this.rootView = rootView;
        this.fullPack = fullPack;
        this.health = health;
        this.lessons = lessons;
        this.segmentedButtonGroup = segmentedButtonGroup;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns whatever view was passed to bind; after inflate this is the parent, not the
        // inflated layout.
        return rootView;
    }

    @NonNull
    public static LayoutSubscriptionTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // Fails fast, with the message parent, before inflating, because both the attach and the
        // later search depend on the parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the layout to parent, so no
        // separate addView is needed.
        inflater.inflate(R.layout.layout_subscription_type, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutSubscriptionTypeBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the missing child, e.g.
        // R.id.health when full_pack is found but health is not.
        missingId: {
            id = R.id.full_pack;
            SegmentedButton fullPack = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (fullPack == null) {
                break missingId;
            }

            id = R.id.health;
            SegmentedButton health = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (health == null) {
                break missingId;
            }

            id = R.id.lessons;
            SegmentedButton lessons = (SegmentedButton) ViewBindings.findChildViewById(rootView, id);
            if (lessons == null) {
                break missingId;
            }

            id = R.id.segmentedButtonGroup;
            SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(rootView, id);
            if (segmentedButtonGroup == null) {
                break missingId;
            }

            return new LayoutSubscriptionTypeBinding(rootView, fullPack, health, lessons,
                    segmentedButtonGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
