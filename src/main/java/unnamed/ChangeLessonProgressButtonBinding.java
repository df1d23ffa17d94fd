/*
 * Binding for a merge layout. inflate() puts view_change_lesson_progress_button's children into
 * the given parent, then bind() finds the progress text and the circular progress view among them.
 * The parent becomes the root, so the custom view that calls inflate() owns both found views.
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
import com.miralix.godog.view.CircularLessonProgressView;

/** Views of view_change_lesson_progress_button, merged into the custom view that inflates it. */
public final class ChangeLessonProgressButtonBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView progressText;

    /**
     * The lookup result is cast to this custom view type, so a layout that uses another view class
     * under progress_view fails with a ClassCastException.
     */
    @NonNull
    public final CircularLessonProgressView progressView;

    private ChangeLessonProgressButtonBinding(@NonNull View rootView,
            @NonNull TextView progressText, @NonNull CircularLessonProgressView progressView) {
        this.rootView = rootView;
        this.progressText = progressText;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeLessonProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Merge content needs a parent to land in, so a null parent is rejected with its name
        // before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent. Because of the merge root, no extra view group sits between parent
        // and the two views.
        inflater.inflate(R.layout.view_change_lesson_progress_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ChangeLessonProgressButtonBinding bind(@NonNull View rootView) {
        int id;
        // Views are checked in order, progress_text then progress_view. id keeps the first one
        // missing, for example R.id.progress_view when only the text exists, and the exception
        // names that resource.
        missingId: {
            id = R.id.progress_text;
            TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.progress_view;
            CircularLessonProgressView progressView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            return new ChangeLessonProgressButtonBinding(rootView, progressText, progressView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
