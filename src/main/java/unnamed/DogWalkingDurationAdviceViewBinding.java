/*
 * Binds the intro text and the WalkingDurationAdviceView after they are inflated straight into a
 * parent custom view. inflate adds the layout to parent and bind then searches parent itself, so
 * the binding's root is that parent rather than a view of the layout.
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
import com.miralix.godog.view.walking.WalkingDurationAdviceView;

/** Views of view_dog_walking_duration_advice, merged into the custom view that inflates it. */
public final class DogWalkingDurationAdviceViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adviceWalkingDurationIntro;

    @NonNull
    public final WalkingDurationAdviceView walkingAdviceView;

    private DogWalkingDurationAdviceViewBinding(@NonNull View rootView,
            @NonNull TextView adviceWalkingDurationIntro,
            @NonNull WalkingDurationAdviceView walkingAdviceView) {
        this.rootView = rootView;
        this.adviceWalkingDurationIntro = adviceWalkingDurationIntro;
        this.walkingAdviceView = walkingAdviceView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views go straight into parent and have no root of their own, so a parent is
     * required; a null one throws at once with the message parent.
     */
    @NonNull
    public static DogWalkingDurationAdviceViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent; its return value is not needed,
        // because bind looks the views up under parent.
        inflater.inflate(R.layout.view_dog_walking_duration_advice, parent);
        return bind(parent);
    }

    @NonNull
    public static DogWalkingDurationAdviceViewBinding bind(@NonNull View rootView) {
        // The intro text is looked up first, then the advice view; the first one missing stops the
        // search, and id names it in the exception.
        int id;
        missingId: {
            id = R.id.adviceWalkingDurationIntro;
            TextView adviceWalkingDurationIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adviceWalkingDurationIntro == null) {
                break missingId;
            }
            id = R.id.walkingAdviceView;
            WalkingDurationAdviceView walkingAdviceView = (WalkingDurationAdviceView) ViewBindings.findChildViewById(rootView, id);
            if (walkingAdviceView == null) {
                break missingId;
            }
            return new DogWalkingDurationAdviceViewBinding(rootView, adviceWalkingDurationIntro,
                    walkingAdviceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
