/*
 * Gives typed access to the nine reminder kind views of the types grid, one field per view. The
 * layout is inflated directly into a parent view, and that parent then acts as the root. bind
 * checks all nine ids in a fixed order and throws, naming the first one that is absent, so a
 * binding exists only when every kind view is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.reminder.ReminderTypeView;

/** Views of view_reminder_types_grid, merged into the custom view that inflates it. */
public final class ReminderTypesGridViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Each of these nine fields holds a ReminderTypeView found under the root; none is null once
     * bind returns.
     */
    @NonNull
    public final ReminderTypeView bath;

    @NonNull
    public final ReminderTypeView deworming;

    @NonNull
    public final ReminderTypeView ears;

    @NonNull
    public final ReminderTypeView grooming;

    @NonNull
    public final ReminderTypeView nails;

    @NonNull
    public final ReminderTypeView teeth;

    @NonNull
    public final ReminderTypeView ticksAndFleas;

    @NonNull
    public final ReminderTypeView vaccination;

    @NonNull
    public final ReminderTypeView veterinarian;

    private ReminderTypesGridViewBinding(@NonNull View rootView, @NonNull ReminderTypeView bath,
            @NonNull ReminderTypeView deworming, @NonNull ReminderTypeView ears,
            @NonNull ReminderTypeView grooming, @NonNull ReminderTypeView nails,
            @NonNull ReminderTypeView teeth, @NonNull ReminderTypeView ticksAndFleas,
            @NonNull ReminderTypeView vaccination, @NonNull ReminderTypeView veterinarian) {
        this.rootView = rootView;
        this.bath = bath;
        this.deworming = deworming;
        this.ears = ears;
        this.grooming = grooming;
        this.nails = nails;
        this.teeth = teeth;
        this.ticksAndFleas = ticksAndFleas;
        this.vaccination = vaccination;
        this.veterinarian = veterinarian;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderTypesGridViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations alone do not reject null from Java callers, so this check throws early with
        // the parameter's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Given a root and no attach flag, the inflater attaches the inflated views to parent,
        // which is why bind then searches parent itself.
        inflater.inflate(R.layout.view_reminder_types_grid, parent);
        return bind(parent);
    }

    @NonNull
    public static ReminderTypesGridViewBinding bind(@NonNull View rootView) {
        int id;
        // The ids are tried in alphabetical order of their names, not in ReminderType's order, and
        // id is updated before each lookup, so the first miss breaks out with that id. For
        // example, with ears and vaccination both absent, the lookups stop at ears and the error
        // names it.
        missingId: {
            id = R.id.bath;
            ReminderTypeView bath = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (bath == null) {
                break missingId;
            }
            id = R.id.deworming;
            ReminderTypeView deworming = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (deworming == null) {
                break missingId;
            }
            id = R.id.ears;
            ReminderTypeView ears = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (ears == null) {
                break missingId;
            }
            id = R.id.grooming;
            ReminderTypeView grooming = (ReminderTypeView) ViewBindings.findChildViewById(rootView,
                    id);
            if (grooming == null) {
                break missingId;
            }
            id = R.id.nails;
            ReminderTypeView nails = (ReminderTypeView) ViewBindings.findChildViewById(rootView,
                    id);
            if (nails == null) {
                break missingId;
            }
            id = R.id.teeth;
            ReminderTypeView teeth = (ReminderTypeView) ViewBindings.findChildViewById(rootView,
                    id);
            if (teeth == null) {
                break missingId;
            }
            id = R.id.ticks_and_fleas;
            ReminderTypeView ticksAndFleas = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (ticksAndFleas == null) {
                break missingId;
            }
            id = R.id.vaccination;
            ReminderTypeView vaccination = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (vaccination == null) {
                break missingId;
            }
            id = R.id.veterinarian;
            ReminderTypeView veterinarian = (ReminderTypeView) ViewBindings.findChildViewById(rootView, id);
            if (veterinarian == null) {
                break missingId;
            }
            // No cast is needed because the root is kept as a plain View, so a parent of any type
            // works.
            return new ReminderTypesGridViewBinding(rootView, bath, deworming, ears, grooming,
                    nails, teeth, ticksAndFleas, vaccination, veterinarian);
        }
        // getResourceName gives the id in package:type/name form, so the exception message names
        // the absent view, for example ending in id/ears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
