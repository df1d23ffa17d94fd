/*
 * Binds the reminder type layout after it is inflated into a parent view: nine text views, the
 * LinearLayout holding them and a SegmentedButtonGroup. inflate attaches the layout to the given
 * parent and passes that parent to bind, so getRoot returns the parent. bind looks up all eleven
 * views by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.miralix.godog.R;

/** Views of view_reminder_type, merged into the custom view that inflates it. */
public final class VReminderTypeBinding implements ViewBinding {

    /**
     * The parent given to inflate or bind, not a view of the layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView lrtBathText;

    @NonNull
    public final TextView lrtEarText;

    @NonNull
    public final TextView lrtGroomingText;

    @NonNull
    public final TextView lrtMitesText;

    @NonNull
    public final TextView lrtNailsText;

    @NonNull
    public final TextView lrtTeethText;

    /**
     * Typed as LinearLayout, so the view under lrt_texts_container must be one or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout lrtTextsContainer;

    @NonNull
    public final TextView lrtVacText;

    @NonNull
    public final TextView lrtVetText;

    @NonNull
    public final TextView lrtWormText;

    /**
     * Its id is segmentedButtonGroup, not the lrt_ form of the other ids, and bind looks it up
     * last.
     */
    @NonNull
    public final SegmentedButtonGroup segmentedButtonGroup;

    private VReminderTypeBinding(@NonNull View rootView, @NonNull TextView lrtBathText,
            @NonNull TextView lrtEarText, @NonNull TextView lrtGroomingText,
            @NonNull TextView lrtMitesText, @NonNull TextView lrtNailsText,
            @NonNull TextView lrtTeethText, @NonNull LinearLayout lrtTextsContainer,
            @NonNull TextView lrtVacText, @NonNull TextView lrtVetText,
            @NonNull TextView lrtWormText, @NonNull SegmentedButtonGroup segmentedButtonGroup) {
        this.rootView = rootView;
        this.lrtBathText = lrtBathText;
        this.lrtEarText = lrtEarText;
        this.lrtGroomingText = lrtGroomingText;
        this.lrtMitesText = lrtMitesText;
        this.lrtNailsText = lrtNailsText;
        this.lrtTeethText = lrtTeethText;
        this.lrtTextsContainer = lrtTextsContainer;
        this.lrtVacText = lrtVacText;
        this.lrtVetText = lrtVetText;
        this.lrtWormText = lrtWormText;
        this.segmentedButtonGroup = segmentedButtonGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VReminderTypeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with message "parent"
        // before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the views to parent because the root argument is non-null; parent then serves
        // as the root that bind searches.
        inflater.inflate(R.layout.view_reminder_type, parent);
        return bind(parent);
    }

    @NonNull
    public static VReminderTypeBinding bind(@NonNull View rootView) {
        // Before each lookup id takes the view's id, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.lrt_bath_text;
            TextView lrtBathText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtBathText == null) {
                break missingId;
            }
            id = R.id.lrt_ear_text;
            TextView lrtEarText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtEarText == null) {
                break missingId;
            }
            id = R.id.lrt_grooming_text;
            TextView lrtGroomingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtGroomingText == null) {
                break missingId;
            }
            id = R.id.lrt_mites_text;
            TextView lrtMitesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtMitesText == null) {
                break missingId;
            }
            id = R.id.lrt_nails_text;
            TextView lrtNailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtNailsText == null) {
                break missingId;
            }
            id = R.id.lrt_teeth_text;
            TextView lrtTeethText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtTeethText == null) {
                break missingId;
            }
            id = R.id.lrt_texts_container;
            LinearLayout lrtTextsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lrtTextsContainer == null) {
                break missingId;
            }
            id = R.id.lrt_vac_text;
            TextView lrtVacText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtVacText == null) {
                break missingId;
            }
            id = R.id.lrt_vet_text;
            TextView lrtVetText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtVetText == null) {
                break missingId;
            }
            id = R.id.lrt_worm_text;
            TextView lrtWormText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lrtWormText == null) {
                break missingId;
            }
            // Looked up last: if it and lrt_bath_text are both missing, the error names
            // lrt_bath_text, since the first failure ends the search.
            id = R.id.segmentedButtonGroup;
            SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) ViewBindings.findChildViewById(rootView, id);
            if (segmentedButtonGroup == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned a view; the constructor just stores
            // them.
            return new VReminderTypeBinding(rootView, lrtBathText, lrtEarText, lrtGroomingText,
                    lrtMitesText, lrtNailsText, lrtTeethText, lrtTextsContainer, lrtVacText,
                    lrtVetText, lrtWormText, segmentedButtonGroup);
        }
        // Reached only by break; getResourceName turns the failed id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
