/*
 * View binding for a reminder details badge layout. inflate attaches the layout to the given
 * parent and binds from that parent. bind looks up ten child views by id in a fixed order and
 * throws on the first one missing. Found views are kept as typed fields, and getRoot returns the
 * view that was searched.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import com.miralix.godog.R;

public final class ReminderDetailsBudgeBinding implements ViewBinding {
    
    /**
     * The root passed to bind; with inflate it is the parent the layout was attached to.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Flow flow2;
    @NonNull
    public final TextView vrdbDate;
    /**
     * Guideline and Barrier are layout helpers, but they are found like any other child, so a
     * missing one also fails the binding.
     */
    @NonNull
    public final Guideline vrdbEndContentPadding;
    @NonNull
    public final ImageView vrdbImage;
    @NonNull
    public final Barrier vrdbImageDivider;
    @NonNull
    public final TextView vrdbMissed;
    @NonNull
    public final TextView vrdbRepetition;
    /**
     * Kept as a plain View, so bind makes no cast for it.
     */
    @NonNull
    public final View vrdbSecondBackground;
    @NonNull
    public final Barrier vrdbTextDivider;
    @NonNull
    public final TextView vrdbTime;
    
    private ReminderDetailsBudgeBinding(@NonNull View rootView, @NonNull Flow flow2,
            @NonNull TextView vrdbDate, @NonNull Guideline vrdbEndContentPadding,
            @NonNull ImageView vrdbImage, @NonNull Barrier vrdbImageDivider,
            @NonNull TextView vrdbMissed, @NonNull TextView vrdbRepetition,
            @NonNull View vrdbSecondBackground, @NonNull Barrier vrdbTextDivider,
            @NonNull TextView vrdbTime) {
        this.rootView = rootView;
        this.flow2 = flow2;
        this.vrdbDate = vrdbDate;
        this.vrdbEndContentPadding = vrdbEndContentPadding;
        this.vrdbImage = vrdbImage;
        this.vrdbImageDivider = vrdbImageDivider;
        this.vrdbMissed = vrdbMissed;
        this.vrdbRepetition = vrdbRepetition;
        this.vrdbSecondBackground = vrdbSecondBackground;
        this.vrdbTextDivider = vrdbTextDivider;
        this.vrdbTime = vrdbTime;
    }
    
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    
    @NonNull
    public static ReminderDetailsBudgeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with the message "parent" before anything is
        // inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, so bind searches parent's children for the ids.
        inflater.inflate(R.layout.view_reminder_details_budge, parent);
        return bind(parent);
    }
    
    @NonNull
    public static ReminderDetailsBudgeBinding bind(@NonNull View rootView) {
        // Always holds the id looked up last, which the error path turns into a readable name.
        int id;
        // A break from this block skips the constructor and goes to the error path below.
        missingId: {
            // Ids are checked in declaration order. For example, if vrdb_image is absent, flow2,
            // vrdb_date and vrdb_end_content_padding pass and the message names vrdb_image.
            id = R.id.flow2;
            Flow flow2 = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow2 == null) {
                break missingId;
            }
            id = R.id.vrdb_date;
            TextView vrdbDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdbDate == null) {
                break missingId;
            }
            id = R.id.vrdb_end_content_padding;
            Guideline vrdbEndContentPadding = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (vrdbEndContentPadding == null) {
                break missingId;
            }
            id = R.id.vrdb_image;
            ImageView vrdbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vrdbImage == null) {
                break missingId;
            }
            id = R.id.vrdb_image_divider;
            // The cast throws ClassCastException if the view with this id is not a Barrier; each
            // typed lookup has the same rule for its own type.
            Barrier vrdbImageDivider = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (vrdbImageDivider == null) {
                break missingId;
            }
            id = R.id.vrdb_missed;
            TextView vrdbMissed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdbMissed == null) {
                break missingId;
            }
            id = R.id.vrdb_repetition;
            TextView vrdbRepetition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdbRepetition == null) {
                break missingId;
            }
            id = R.id.vrdb_second_background;
            // No cast is made, so a view of any type is accepted for this id.
            View vrdbSecondBackground = ViewBindings.findChildViewById(rootView, id);
            if (vrdbSecondBackground == null) {
                break missingId;
            }
            id = R.id.vrdb_text_divider;
            Barrier vrdbTextDivider = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (vrdbTextDivider == null) {
                break missingId;
            }
            id = R.id.vrdb_time;
            TextView vrdbTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vrdbTime == null) {
                break missingId;
            }
            // Reached only when all ten lookups found a view.
            return new ReminderDetailsBudgeBinding(rootView, flow2, vrdbDate, vrdbEndContentPadding,
                    vrdbImage, vrdbImageDivider, vrdbMissed, vrdbRepetition, vrdbSecondBackground,
                    vrdbTextDivider, vrdbTime);
        }
        // Resolves the failing id to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers never get a binding
        // with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
