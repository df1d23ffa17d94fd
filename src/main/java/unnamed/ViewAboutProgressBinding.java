/*
 * Binds the about-progress layout: a LinearLayout root with a text, a header text and a
 * RecyclerView. Both inflate overloads end in bind, which looks up the three views by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of view_about_progress. */
public final class ViewAboutProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView aboutScreenTextView;

    @NonNull
    public final RecyclerView aboutStatusesList;

    @NonNull
    public final TextView listHeaderTextView;

    private ViewAboutProgressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView aboutScreenTextView, @NonNull RecyclerView aboutStatusesList,
            @NonNull TextView listHeaderTextView) {
        this.rootView = rootView;
        this.aboutScreenTextView = aboutScreenTextView;
        this.aboutStatusesList = aboutStatusesList;
        this.listHeaderTextView = listHeaderTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAboutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAboutProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; when attachToParent is true the root is added to parent
        // afterwards, with params that parent generated.
        View root = inflater.inflate(R.layout.view_about_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAboutProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the throw below can name whichever view was
        // missing.
        int id;
        missingId: {
            id = R.id.aboutScreenTextView;
            TextView aboutScreenTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (aboutScreenTextView == null) {
                break missingId;
            }
            id = R.id.aboutStatusesList;
            // A view under aboutStatusesList that is not a RecyclerView makes this cast throw
            // ClassCastException.
            RecyclerView aboutStatusesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (aboutStatusesList == null) {
                break missingId;
            }
            id = R.id.listHeaderTextView;
            TextView listHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (listHeaderTextView == null) {
                break missingId;
            }
            // The root here is the layout's own LinearLayout, not a parent it was merged into, so
            // rootView must be one.
            return new ViewAboutProgressBinding((LinearLayout) rootView, aboutScreenTextView,
                    aboutStatusesList, listHeaderTextView);
        }
        // Reached only after a break; the message ends in the missing id's resource name, such as
        // id/listHeaderTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
