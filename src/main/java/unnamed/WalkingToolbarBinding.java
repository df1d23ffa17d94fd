package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_walking_toolbar, merged into the custom view that inflates it. */
public final class WalkingToolbarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout editButtonContainer;

    @NonNull
    public final FrameLayout goBackButtonContainer;

    @NonNull
    public final TextView walkingName;

    @NonNull
    public final TextView walkingTime;

    private WalkingToolbarBinding(@NonNull View rootView, @NonNull FrameLayout editButtonContainer,
            @NonNull FrameLayout goBackButtonContainer, @NonNull TextView walkingName,
            @NonNull TextView walkingTime) {
        this.rootView = rootView;
        this.editButtonContainer = editButtonContainer;
        this.goBackButtonContainer = goBackButtonContainer;
        this.walkingName = walkingName;
        this.walkingTime = walkingTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_walking_toolbar, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editButtonContainer;
            FrameLayout editButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editButtonContainer == null) {
                break missingId;
            }
            id = R.id.goBackButtonContainer;
            FrameLayout goBackButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (goBackButtonContainer == null) {
                break missingId;
            }
            id = R.id.walkingName;
            TextView walkingName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkingName == null) {
                break missingId;
            }
            id = R.id.walkingTime;
            TextView walkingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (walkingTime == null) {
                break missingId;
            }
            return new WalkingToolbarBinding(rootView, editButtonContainer, goBackButtonContainer,
                    walkingName, walkingTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
