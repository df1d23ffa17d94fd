/*
 * Gives typed access to view_analyzing_user_data_progress_bar after it is inflated into a parent.
 * inflate adds the layout's views to that parent, then bind wraps the parent as the root. The
 * layout exposes no child views, so the binding holds only the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miralix.godog.R;

/** Views of view_analyzing_user_data_progress_bar, merged into the custom view that inflates it. */
public final class AnalyzingUserDataProgressBarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private AnalyzingUserDataProgressBarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalyzingUserDataProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
        // by name, before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_analyzing_user_data_progress_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static AnalyzingUserDataProgressBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new AnalyzingUserDataProgressBarBinding(rootView);
    }
}
