/*
 * Binds the one text view of view_walking_duration_advice_profile after inflate has added the
 * layout's views straight into a parent group, which then serves as the binding's root. inflate
 * does the attaching and hands the parent to bind. bind throws if the view is not found below the
 * root it was given.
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

/** Views of view_walking_duration_advice_profile, merged into the custom view that inflates it. */
public final class WalkingDurationAdviceBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView needDurationAdvice;

    private WalkingDurationAdviceBinding(@NonNull View rootView,
            @NonNull TextView needDurationAdvice) {
        this.rootView = rootView;
        this.needDurationAdvice = needDurationAdvice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingDurationAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The check runs even though the parameter is @NonNull, because that annotation is not
        // checked at run time. A null parent fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_walking_duration_advice_profile, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingDurationAdviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.needDurationAdvice;
            TextView needDurationAdvice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (needDurationAdvice == null) {
                break missingId;
            }
            // This line is reached only when the lookup found the view, so needDurationAdvice is
            // never null.
            return new WalkingDurationAdviceBinding(rootView, needDurationAdvice);
        }
        // The break leaves id holding the absent view's id, which is turned into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
