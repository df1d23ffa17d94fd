/*
 * Binds the one WalkingView of a layout whose views are inflated straight into a caller's parent,
 * so the parent itself is the binding's root. inflate adds the views and passes the parent to
 * bind, which finds the walking view by id or throws naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.WalkingView;

/** Views of view_health_diary, merged into the custom view that inflates it. */
public final class HealthDiaryBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final WalkingView vhdWalkingView;

    private HealthDiaryBinding(@NonNull View rootView, @NonNull WalkingView vhdWalkingView) {
        this.rootView = rootView;
        this.vhdWalkingView = vhdWalkingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Two-argument inflate with a non-null root attaches the views to it, so the parent
        // already holds them before bind looks.
        inflater.inflate(R.layout.view_health_diary, parent);
        return bind(parent);
    }

    @NonNull
    public static HealthDiaryBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup under way, so breaking out reports exactly which view was absent.
        missingId: {
            id = R.id.vhd_walking_view;
            WalkingView vhdWalkingView = (WalkingView) ViewBindings.findChildViewById(rootView, id);
            if (vhdWalkingView == null) {
                break missingId;
            }
            return new HealthDiaryBinding(rootView, vhdWalkingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
