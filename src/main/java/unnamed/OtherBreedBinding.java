/*
 * Holds the views of item_other_breed, a FrameLayout root wrapping the fedb_breed TextView.
 * inflate creates the layout unattached, optionally adds it to the parent, and hands its root to
 * bind, which looks the TextView up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of item_other_breed. */
public final class OtherBreedBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView fedbBreed;

    private OtherBreedBinding(@NonNull FrameLayout rootView, @NonNull TextView fedbBreed) {
        this.rootView = rootView;
        this.fedbBreed = fedbBreed;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherBreedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherBreedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the item view instead of parent, which is what bind
        // must receive.
        View root = inflater.inflate(R.layout.item_other_breed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherBreedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fedb_breed;
            TextView fedbBreed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fedbBreed == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a FrameLayout; any other root throws
            // ClassCastException here.
            return new OtherBreedBinding((FrameLayout) rootView, fedbBreed);
        }
        // Reached only through a break, when the lookup returned null; id still holds
        // R.id.fedb_breed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
