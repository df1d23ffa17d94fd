/*
 * Binds the add button, the inner add button and the recycler of the topic screen's layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and call bind; bind looks
 * the three views up by id under the root and returns them with the root cast to ConstraintLayout,
 * or throws naming the first id not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of activity_health_topic. */
public final class HealthTopicBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ahtAdd;

    @NonNull
    public final Button ahtInnerAdd;

    @NonNull
    public final RecyclerView ahtRecycler;

    private HealthTopicBinding(@NonNull ConstraintLayout rootView, @NonNull Button ahtAdd,
            @NonNull Button ahtInnerAdd, @NonNull RecyclerView ahtRecycler) {
        this.rootView = rootView;
        this.ahtAdd = ahtAdd;
        this.ahtInnerAdd = ahtInnerAdd;
        this.ahtRecycler = ahtRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot narrows the return to ConstraintLayout so callers need no cast.
        return rootView;
    }

    @NonNull
    public static HealthTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the parent for layout params only; the root
        // joins the parent only through the addView below.
        View root = inflater.inflate(R.layout.activity_health_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthTopicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run add, inner add, recycler; id always holds the one in progress, so with only
        // the recycler missing the message names aht_recycler.
        missingId: {
            id = R.id.aht_add;
            Button ahtAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ahtAdd == null) {
                break missingId;
            }
            id = R.id.aht_inner_add;
            Button ahtInnerAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ahtInnerAdd == null) {
                break missingId;
            }
            id = R.id.aht_recycler;
            RecyclerView ahtRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (ahtRecycler == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root, matching the type getRoot returns.
            return new HealthTopicBinding((ConstraintLayout) rootView, ahtAdd, ahtInnerAdd,
                    ahtRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
