/*
 * Holds the recycler view of the reminder repetition dialog layout together with the layout's
 * LinearLayout root. Both inflate overloads inflate without attaching and then call bind on the
 * new root. The three-argument one adds that root to parent itself only when attachToParent is
 * true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of dialog_reminder_repetition. */
public final class DialogReminderRepetitionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView drrRecycler;

    private DialogReminderRepetitionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView drrRecycler) {
        this.rootView = rootView;
        this.drrRecycler = drrRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReminderRepetitionBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form has no parent, so the root gets no parent layout parameters and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReminderRepetitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; adding the view is
        // left to the attachToParent check below.
        View root = inflater.inflate(R.layout.dialog_reminder_repetition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReminderRepetitionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.drr_recycler;
            RecyclerView drrRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (drrRecycler == null) {
                break missingId;
            }
            // bind expects the layout's root, since it is cast to LinearLayout; passing another
            // kind of view fails with a ClassCastException.
            return new DialogReminderRepetitionBinding((LinearLayout) rootView, drrRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
