/*
 * Binds the settings row that shows the app version: a LinearLayout root holding one TextView.
 * inflate creates the row, optionally adds it to a parent, then bind wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of item_setting_version: the app version line under the settings. */
public final class VersionViewHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView isvVersion;

    private VersionViewHolder(@NonNull LinearLayout rootView, @NonNull TextView isvVersion) {
        this.rootView = rootView;
        this.isvVersion = isvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VersionViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the row is added by hand
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.item_setting_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VersionViewHolder bind(@NonNull View rootView) {
        // rootView must be the LinearLayout root of this layout, else the cast throws
        // ClassCastException.
        return new VersionViewHolder((LinearLayout) rootView, rootView.findViewById(R.id.isv_version));
    }
}
