/*
 * Holds typed references to the views of the activity_current_dog_edit layout. Both inflate
 * methods inflate the layout and pass its root to bind, which looks up each required child by id
 * and builds the binding, or throws an exception naming the first id it cannot find. Callers keep
 * the binding, reach the views through its public final fields, and use getRoot, the
 * ConstraintLayout root, as the screen's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.ArcToolbar;

/** Views of activity_current_dog_edit. */
public final class ActivityCurrentDogEditBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView acdeAvatar;

    @NonNull
    public final FrameLayout acdeDelteItemContainer;

    @NonNull
    public final ImageButton acdeMakePhoto;

    @NonNull
    public final RecyclerView acdeRecycler;

    @NonNull
    public final ArcToolbar acdeToolbar;

    private ActivityCurrentDogEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView acdeAvatar, @NonNull FrameLayout acdeDelteItemContainer,
            @NonNull ImageButton acdeMakePhoto, @NonNull RecyclerView acdeRecycler,
            @NonNull ArcToolbar acdeToolbar) {
        this.rootView = rootView;
        this.acdeAvatar = acdeAvatar;
        this.acdeDelteItemContainer = acdeDelteItemContainer;
        this.acdeMakePhoto = acdeMakePhoto;
        this.acdeRecycler = acdeRecycler;
        this.acdeToolbar = acdeToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCurrentDogEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCurrentDogEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params; it is added
        // below only when asked, and bind then runs on the same root either way.
        View root = inflater.inflate(R.layout.activity_current_dog_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCurrentDogEditBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break the exception can name
        // exactly the view that was absent.
        int id;
        // Any failed lookup breaks out of this labeled block to the single throw below; a run that
        // finds every view returns from inside it.
        missingId: {
            // Lookups run in this order and the first missing view stops the rest: with
            // acde_avatar present but acde_delte_item_container absent, id still holds the
            // container's id when the message is built.
            id = R.id.acde_avatar;
            ImageView acdeAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (acdeAvatar == null) {
                break missingId;
            }
            id = R.id.acde_delte_item_container;
            FrameLayout acdeDelteItemContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (acdeDelteItemContainer == null) {
                break missingId;
            }
            id = R.id.acde_make_photo;
            ImageButton acdeMakePhoto = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (acdeMakePhoto == null) {
                break missingId;
            }
            id = R.id.acde_recycler;
            RecyclerView acdeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (acdeRecycler == null) {
                break missingId;
            }
            id = R.id.acde_toolbar;
            ArcToolbar acdeToolbar = (ArcToolbar) ViewBindings.findChildViewById(rootView, id);
            if (acdeToolbar == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout; any other root type fails this cast with
            // a ClassCastException.
            return new ActivityCurrentDogEditBinding((ConstraintLayout) rootView, acdeAvatar,
                    acdeDelteItemContainer, acdeMakePhoto, acdeRecycler, acdeToolbar);
        }
        // getResourceName gives the full package:id/entry form, so the message reads "Missing
        // required view with ID: <package>:id/acde_toolbar" when the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
