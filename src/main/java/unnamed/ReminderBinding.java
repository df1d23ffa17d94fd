/*
 * Gives typed access to the image and text of the reminder action dialog layout, which sit under a
 * LinearLayout root. Both inflate methods end in bind. bind looks up each required child in turn
 * and throws, naming the resource of the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;

/** Views of dialog_reminder_action. */
public final class ReminderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView draImage;

    @NonNull
    public final TextView draText;

    private ReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView draImage,
            @NonNull TextView draText) {
        this.rootView = rootView;
        this.draImage = draImage;
        this.draText = draText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent, while adding the root is left to the attachToParent step.
        View root = inflater.inflate(R.layout.dialog_reminder_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReminderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the id of the view that failed for the
        // message below: with dra_image found and dra_text absent, the error names dra_text.
        missingId: {
            id = R.id.dra_image;
            ImageView draImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (draImage == null) {
                break missingId;
            }
            id = R.id.dra_text;
            TextView draText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (draText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ReminderBinding((LinearLayout) rootView, draImage, draText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
