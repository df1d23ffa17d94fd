/*
 * View binding for an empty reminders layout. inflate attaches the layout to the given parent and
 * then binds from that parent. bind looks up a Flow and eight image views by id and fails on the
 * first one that is missing, so a binding only ever holds found views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.helper.widget.Flow;

import com.miralix.godog.R;

public final class EmptyHealthAndCareRemindersBinding implements ViewBinding {

    /**
     * The view whose children were searched; after inflate it is the parent itself, and getRoot
     * returns it.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView item1;
    @NonNull
    public final ImageView item2;
    @NonNull
    public final ImageView item3;
    @NonNull
    public final ImageView item4;
    @NonNull
    public final ImageView item5;
    @NonNull
    public final ImageView item6;
    @NonNull
    public final ImageView item7;
    @NonNull
    public final ImageView item8;

    private EmptyHealthAndCareRemindersBinding(@NonNull View rootView, @NonNull Flow flow,
            @NonNull ImageView item1, @NonNull ImageView item2, @NonNull ImageView item3,
            @NonNull ImageView item4, @NonNull ImageView item5, @NonNull ImageView item6,
            @NonNull ImageView item7, @NonNull ImageView item8) {
        this.rootView = rootView;
        this.flow = flow;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyHealthAndCareRemindersBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with the message "parent", since the layout
        // must be attached to a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this call attaches the inflated views to parent. That is why
        // parent is both searched and used as root.
        inflater.inflate(R.layout.view_empty_heath_and_care_reminders, parent);
        return bind(parent);
    }

    @NonNull
    public static EmptyHealthAndCareRemindersBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Any lookup that returns null breaks out of this block; getting to its end means all nine
        // views were found.
        missingId: {
            // Lookups follow field order. For example, if item3 is missing, flow, item1 and item2
            // are found first and the error names item3.
            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }
            id = R.id.item1;
            ImageView item1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            id = R.id.item2;
            ImageView item2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            id = R.id.item3;
            ImageView item3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            id = R.id.item4;
            ImageView item4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }
            id = R.id.item5;
            ImageView item5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }
            id = R.id.item6;
            ImageView item6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }
            id = R.id.item7;
            ImageView item7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item7 == null) {
                break missingId;
            }
            id = R.id.item8;
            ImageView item8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (item8 == null) {
                break missingId;
            }
            return new EmptyHealthAndCareRemindersBinding(rootView, flow, item1, item2, item3, item4,
                    item5, item6, item7, item8);
        }
        // Turns the failing id into its full resource name for the message, in the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view becomes a NullPointerException carrying that view's name, and no partial
        // binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
