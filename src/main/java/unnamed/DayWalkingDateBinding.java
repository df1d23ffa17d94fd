/*
 * Binds the day-of-week and selected-date texts of the date layout. inflate adds the layout's
 * views into the parent and binds against it, so the parent serves as the root. bind throws,
 * naming the first of the two views that is absent.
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

/** Views of view_day_walking_date, merged into the custom view that inflates it. */
public final class DayWalkingDateBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dayOfWeek;

    @NonNull
    public final TextView selectedDate;

    private DayWalkingDateBinding(@NonNull View rootView, @NonNull TextView dayOfWeek,
            @NonNull TextView selectedDate) {
        this.rootView = rootView;
        this.dayOfWeek = dayOfWeek;
        this.selectedDate = selectedDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DayWalkingDateBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required even for Java callers, because the layout's views are added into
        // it and it becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_day_walking_date, parent);
        return bind(parent);
    }

    @NonNull
    public static DayWalkingDateBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the view being searched for. If day_of_week is found but selected_date
        // is not, the break leaves id at selected_date for the message below.
        missingId: {
            id = R.id.day_of_week;
            TextView dayOfWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayOfWeek == null) {
                break missingId;
            }
            id = R.id.selected_date;
            TextView selectedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedDate == null) {
                break missingId;
            }
            return new DayWalkingDateBinding(rootView, dayOfWeek, selectedDate);
        }
        // The message names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
