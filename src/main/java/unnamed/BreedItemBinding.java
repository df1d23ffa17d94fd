/*
 * Binds the item_breed row layout. inflate() builds the row, optionally adds it to a parent, then
 * hands it to bind(). bind() looks up the check image and the title by id and keeps them with the
 * root. Callers then fill the row through the public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_breed. */
public final class BreedItemBinding implements ViewBinding {

    /**
     * Holds the inflated layout itself; bind() casts it to ConstraintLayout, so a layout with
     * another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checked;

    @NonNull
    public final TextView title;

    private BreedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.checked = checked;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BreedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into LayoutParams, so the
        // caller sets them when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BreedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the check below decides attachment. If attachToParent is true and
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_breed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BreedItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the labelled block with id still holding the missing
        // view's id. For example, a layout without a title leaves id at R.id.title, and the
        // message names that resource. The block returns only when both views are found.
        missingId: {
            id = R.id.checked;
            ImageView checked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checked == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new BreedItemBinding((ConstraintLayout) rootView, checked, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
