/*
 * Binding for a merge layout. inflate() adds view_circular_lesson_progress's children into the
 * given parent, then bind() finds the circular progress bar and the skill image among them. The
 * parent serves as the root, so the custom view calling inflate() holds both views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.miralix.godog.R;

/** Views of view_circular_lesson_progress, merged into the custom view that inflates it. */
public final class CircularLessonProgressBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Comes from the circularprogressbar library; the lookup result is cast to this type.
     */
    @NonNull
    public final CircularProgressBar circularProgressBar;

    @NonNull
    public final ImageView skill;

    private CircularLessonProgressBinding(@NonNull View rootView,
            @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView skill) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.skill = skill;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CircularLessonProgressBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout needs a parent to inflate into, so null is rejected at once with the
        // argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent. The merge root adds no wrapper, so the progress bar and image become
        // the parent's direct children.
        inflater.inflate(R.layout.view_circular_lesson_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static CircularLessonProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, circularProgressBar then skill. id keeps the first one missing,
        // for example R.id.skill when only the bar exists, and the exception message names that
        // resource.
        missingId: {
            id = R.id.circularProgressBar;
            CircularProgressBar circularProgressBar = (CircularProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }
            id = R.id.skill;
            ImageView skill = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (skill == null) {
                break missingId;
            }
            return new CircularLessonProgressBinding(rootView, circularProgressBar, skill);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
