/*
 * Binds the subtitle and try button of a layout whose root is an EnhancedMotionLayout. Both
 * inflate overloads end in bind, which looks the views up by id in a fixed order, subtitle first,
 * and on the first miss throws a NullPointerException naming that id; otherwise it casts the root
 * and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.EnhancedMotionLayout;

/** Views of activity_health_first_enter. */
public final class HealthFirstEnterBinding implements ViewBinding {

    @NonNull
    private final EnhancedMotionLayout rootView;

    @NonNull
    public final TextView ahfeSubTitle;

    @NonNull
    public final Button ahfeTry;

    private HealthFirstEnterBinding(@NonNull EnhancedMotionLayout rootView,
            @NonNull TextView ahfeSubTitle, @NonNull Button ahfeTry) {
        this.rootView = rootView;
        this.ahfeSubTitle = ahfeSubTitle;
        this.ahfeTry = ahfeTry;
    }

    @Override
    @NonNull
    public EnhancedMotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HealthFirstEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthFirstEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching, when asked
        // for, is done next by addView.
        View root = inflater.inflate(R.layout.activity_health_first_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthFirstEnterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before trying, so a break leaves id on the view that was missing; if
        // both are missing only the subtitle is reported.
        missingId: {
            id = R.id.ahfe_sub_title;
            TextView ahfeSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ahfeSubTitle == null) {
                break missingId;
            }
            id = R.id.ahfe_try;
            Button ahfeTry = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ahfeTry == null) {
                break missingId;
            }
            // bind must get the layout's root, since any other view type here fails the cast.
            return new HealthFirstEnterBinding((EnhancedMotionLayout) rootView, ahfeSubTitle,
                    ahfeTry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
