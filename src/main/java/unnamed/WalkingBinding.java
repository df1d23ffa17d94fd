/*
 * Looks up the five views of the view_walking layout after they have been inflated straight into a
 * parent group, so that parent becomes the binding's root. inflate attaches the layout to the
 * parent and passes the parent on to bind. bind finds each required view by id in a fixed order
 * and throws on the first one it cannot find. Callers then use the public view fields, and getRoot
 * returns the parent itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_walking, merged into the custom view that inflates it. */
public final class WalkingBinding implements ViewBinding {

    /**
     * This is whatever view bind was given. After inflate it is the parent group, which may also
     * hold children it had before.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView vhdiLeftSmallIcon;

    @NonNull
    public final TextView vhdiMissedBudge;

    @NonNull
    public final ImageView vhdiRightBigIcon;

    @NonNull
    public final TextView vhdiSubTitle;

    @NonNull
    public final TextView vhdiTitle;

    /**
     * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
     * null.
     */
    private WalkingBinding(@NonNull View rootView, @NonNull ImageView vhdiLeftSmallIcon,
            @NonNull TextView vhdiMissedBudge, @NonNull ImageView vhdiRightBigIcon,
            @NonNull TextView vhdiSubTitle, @NonNull TextView vhdiTitle) {
        this.rootView = rootView;
        this.vhdiLeftSmallIcon = vhdiLeftSmallIcon;
        this.vhdiMissedBudge = vhdiMissedBudge;
        this.vhdiRightBigIcon = vhdiRightBigIcon;
        this.vhdiSubTitle = vhdiSubTitle;
        this.vhdiTitle = vhdiTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalkingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check is what makes a null parent fail at
        // once with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the root is non-null, LayoutInflater adds the inflated views to parent. The
        // returned view is not needed, since bind searches parent.
        inflater.inflate(R.layout.view_walking, parent);
        return bind(parent);
    }

    @NonNull
    public static WalkingBinding bind(@NonNull View rootView) {
        // id is set before every lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.vhdi_left_small_icon;
            // A view found under this id but of another type fails the cast with
            // ClassCastException, instead of being reported as missing.
            ImageView vhdiLeftSmallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vhdiLeftSmallIcon == null) {
                break missingId;
            }
            id = R.id.vhdi_missed_budge;
            TextView vhdiMissedBudge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vhdiMissedBudge == null) {
                break missingId;
            }
            id = R.id.vhdi_right_big_icon;
            ImageView vhdiRightBigIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vhdiRightBigIcon == null) {
                break missingId;
            }
            id = R.id.vhdi_sub_title;
            TextView vhdiSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vhdiSubTitle == null) {
                break missingId;
            }
            id = R.id.vhdi_title;
            TextView vhdiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vhdiTitle == null) {
                break missingId;
            }
            return new WalkingBinding(rootView, vhdiLeftSmallIcon, vhdiMissedBudge,
                    vhdiRightBigIcon, vhdiSubTitle, vhdiTitle);
        }
        // getResourceName gives the id's name in package:type/entry form, so an absent vhdi_title
        // yields a message ending in id/vhdi_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
