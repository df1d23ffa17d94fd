/*
 * Binds the view_after_on_boarding_timer layout, whose views are merged straight into a parent
 * view and have no root of their own. inflate therefore requires that parent. bind finds the
 * required timerString text view inside the parent or throws an exception naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_after_on_boarding_timer, merged into the custom view that inflates it. */
public final class AfterOnBoardingTimerViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView timerString;

    private AfterOnBoardingTimerViewBinding(@NonNull View rootView, @NonNull TextView timerString) {
        this.rootView = rootView;
        this.timerString = timerString;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AfterOnBoardingTimerViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Merged views can only be inflated into an existing parent, so a null parent is rejected
        // at once with an exception naming "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's children to parent, so parent becomes the
        // root that bind receives.
        inflater.inflate(R.layout.view_after_on_boarding_timer, parent);
        return bind(parent);
    }

    @NonNull
    public static AfterOnBoardingTimerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.timerString;
            TextView timerString = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerString == null) {
                break missingId;
            }
            // The root is kept as a plain View because it is whatever parent the caller passed in.
            return new AfterOnBoardingTimerViewBinding(rootView, timerString);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
