/*
 * Holds the dog profile screen's views under a scrolling root: the dog's details and switch
 * buttons, the add, edit and info buttons, the health diary and the weeks walking progress view.
 * Unlike the merged-layout bindings, inflate builds a separate root and adds it to a parent only
 * on request. bind then treats the view it is given as that root. WalkingWidgetFragment inflates
 * this in onCreateView and sets its click listeners and callbacks through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.HealthDiaryView;
import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView;

/** Views of fragment_dog_profile. */
public final class WalkingWidgetBinding implements ViewBinding {

    /**
     * This is the same object as profileRootView; bind casts the given root once for each of the
     * two.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button fdpAddButton;

    @NonNull
    public final TextView fdpAge;

    @NonNull
    public final ImageView fdpAvatar;

    @NonNull
    public final TextView fdpBread;

    @NonNull
    public final ImageButton fdpButtonNextDog;

    @NonNull
    public final ImageButton fdpButtonPreviousDog;

    @NonNull
    public final Button fdpEditButton;

    @NonNull
    public final HealthDiaryView fdpHealthDiary;

    @NonNull
    public final Button fdpInfoButton;

    @NonNull
    public final TextView fdpName;

    @NonNull
    public final NestedScrollView profileRootView;

    @NonNull
    public final WalkingWeeksProfileProgressView weekWalkingProgressView;

    /**
     * The parameter order must match the single call in bind, which passes the views in this
     * order; the order of the assignments below does not matter.
     */
    private WalkingWidgetBinding(@NonNull NestedScrollView rootView, @NonNull Button fdpAddButton,
            @NonNull TextView fdpAge, @NonNull ImageView fdpAvatar, @NonNull TextView fdpBread,
            @NonNull ImageButton fdpButtonNextDog, @NonNull ImageButton fdpButtonPreviousDog,
            @NonNull Button fdpEditButton, @NonNull HealthDiaryView fdpHealthDiary,
            @NonNull Button fdpInfoButton, @NonNull TextView fdpName,
            @NonNull NestedScrollView profileRootView,
            @NonNull WalkingWeeksProfileProgressView weekWalkingProgressView) {
        this.rootView = rootView;
        this.fdpAddButton = fdpAddButton;
        this.fdpEditButton = fdpEditButton;
        this.fdpHealthDiary = fdpHealthDiary;
        this.fdpInfoButton = fdpInfoButton;
        this.fdpAge = fdpAge;
        this.fdpAvatar = fdpAvatar;
        this.fdpBread = fdpBread;
        this.fdpButtonNextDog = fdpButtonNextDog;
        this.fdpButtonPreviousDog = fdpButtonPreviousDog;
        this.fdpName = fdpName;
        this.profileRootView = profileRootView;
        this.weekWalkingProgressView = weekWalkingProgressView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // This builds the root with no parent, so no container's layout parameters are applied and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalkingWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root's layout parameters be resolved
        // against parent without adding it. The view returned is the layout's own root, not the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_dog_profile, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because this call goes through
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalkingWidgetBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so that a break reports the first missing view. The eleven
        // child lookups run in this order; for example, a missing fdp_age stops the search before
        // fdp_avatar.
        missingId: {
            id = R.id.fdp_add_button;
            Button fdpAddButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fdpAddButton == null) {
                break missingId;
            }
            id = R.id.fdp_age;
            TextView fdpAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fdpAge == null) {
                break missingId;
            }
            id = R.id.fdp_avatar;
            ImageView fdpAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fdpAvatar == null) {
                break missingId;
            }
            id = R.id.fdp_bread;
            TextView fdpBread = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fdpBread == null) {
                break missingId;
            }
            id = R.id.fdp_button_next_dog;
            ImageButton fdpButtonNextDog = (ImageButton) ViewBindings.findChildViewById(rootView,
                    id);
            if (fdpButtonNextDog == null) {
                break missingId;
            }
            id = R.id.fdp_button_previous_dog;
            ImageButton fdpButtonPreviousDog = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (fdpButtonPreviousDog == null) {
                break missingId;
            }
            id = R.id.fdp_edit_button;
            Button fdpEditButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fdpEditButton == null) {
                break missingId;
            }
            id = R.id.fdp_health_diary;
            HealthDiaryView fdpHealthDiary = (HealthDiaryView) ViewBindings.findChildViewById(rootView, id);
            if (fdpHealthDiary == null) {
                break missingId;
            }
            id = R.id.fdp_info_button;
            Button fdpInfoButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fdpInfoButton == null) {
                break missingId;
            }
            id = R.id.fdp_name;
            TextView fdpName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fdpName == null) {
                break missingId;
            }
            id = R.id.weekWalkingProgressView;
            WalkingWeeksProfileProgressView weekWalkingProgressView = (WalkingWeeksProfileProgressView) ViewBindings.findChildViewById(rootView, id);
            if (weekWalkingProgressView == null) {
                break missingId;
            }
            // The root is not looked up by id: bind casts the view it was given. Passing anything
            // but a NestedScrollView fails here with a ClassCastException, after all the child
            // lookups have succeeded.
            NestedScrollView profileRootView = (NestedScrollView) rootView;
            return new WalkingWidgetBinding((NestedScrollView) rootView, fdpAddButton, fdpAge,
                    fdpAvatar, fdpBread, fdpButtonNextDog, fdpButtonPreviousDog, fdpEditButton,
                    fdpHealthDiary, fdpInfoButton, fdpName, profileRootView,
                    weekWalkingProgressView);
        }
        // This is reached only by a break; the message carries the resource name of the id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
