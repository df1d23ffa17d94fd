/*
 * Binds view_set_start_time's time-of-day section and its start-time text field to typed fields.
 * inflate attaches the layout's views straight to the given parent and passes that parent to bind,
 * so the parent serves as the root. bind resolves the two required children one after another. It
 * returns a binding only when both exist, and otherwise throws with the resource name of the first
 * one missing.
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
import com.miralix.godog.view.walking.edit.TimeOfDaySectionView;

/** Views of view_set_start_time, merged into the custom view that inflates it. */
public final class SetStartTimeBinding implements ViewBinding {

    /**
     * Holds the parent passed to inflate, because the layout's views are added to it rather than
     * under a root of their own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TimeOfDaySectionView dayTimeSelectionView;

    @NonNull
    public final TextView setWalkingStartTimeField;

    private SetStartTimeBinding(@NonNull View rootView,
            @NonNull TimeOfDaySectionView dayTimeSelectionView,
            @NonNull TextView setWalkingStartTimeField) {
        this.rootView = rootView;
        this.dayTimeSelectionView = dayTimeSelectionView;
        this.setWalkingStartTimeField = setWalkingStartTimeField;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SetStartTimeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, since the layout's views have nowhere else to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent and no attach flag adds the views to parent, which bind
        // then searches.
        inflater.inflate(R.layout.view_set_start_time, parent);
        return bind(parent);
    }

    @NonNull
    public static SetStartTimeBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved, so the failure path knows which view it was looking for.
        int id;
        missingId: {
            id = R.id.dayTimeSelectionView;
            TimeOfDaySectionView dayTimeSelectionView = (TimeOfDaySectionView) ViewBindings.findChildViewById(rootView, id);
            if (dayTimeSelectionView == null) {
                break missingId;
            }
            id = R.id.setWalkingStartTimeField;
            TextView setWalkingStartTimeField = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            // This is checked only after dayTimeSelectionView was found, so if both views are
            // missing, the error names dayTimeSelectionView.
            if (setWalkingStartTimeField == null) {
                break missingId;
            }
            return new SetStartTimeBinding(rootView, dayTimeSelectionView,
                    setWalkingStartTimeField);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
