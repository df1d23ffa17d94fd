/*
 * Gives typed access to the views of item_setting, whose root is a LinearLayout. inflate creates
 * the row unattached and adds it to the parent when asked, then calls bind. bind casts the root,
 * and the constructor looks up the icon, title, value and arrow views by ID.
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

import com.miralix.godog.R;

/** Views of item_setting. */
public final class SettingViewHolder implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView isIcon;
    @NonNull public final TextView isTitle;
    @NonNull public final TextView isValue;
    @NonNull public final ImageView isArrow;

    /**
     * Each child is looked up once here, so later code reads the fields instead of searching the
     * tree again.
     */
    private SettingViewHolder(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        isIcon = rootView.findViewById(R.id.is_icon);
        isTitle = rootView.findViewById(R.id.is_title);
        isValue = rootView.findViewById(R.id.is_value);
        isArrow = rootView.findViewById(R.id.is_arrow);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent still supplies the root's layout params; adding the view
        // is left to the next line.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SettingViewHolder bind(@NonNull View rootView) {
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new SettingViewHolder((LinearLayout) rootView);
    }
}
