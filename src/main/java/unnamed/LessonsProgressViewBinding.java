/*
 * Holds the count text and progress circle for each of four lesson states inside a custom view.
 * Unlike a standalone layout, inflate requires the parent, inflates view_lessons_progress straight
 * into it and binds against that parent, so rootView is the custom view itself rather than a new
 * root. bind looks up all eight children by id in a fixed order and throws a NullPointerException
 * naming the first that is absent.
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

/** Views of view_lessons_progress, merged into the custom view that inflates it. */
public final class LessonsProgressViewBinding implements ViewBinding {

    /**
     * Plain View because it is the parent passed to inflate, not an element of the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Fields come in pairs per state, a count text and a circle: done, in progress, no progress
     * and skill.
     */
    @NonNull
    public final TextView doneLessonCount;

    @NonNull
    public final CircularLessonProgressView doneView;

    @NonNull
    public final TextView inProgressLessonCount;

    @NonNull
    public final CircularLessonProgressView inProgressView;

    @NonNull
    public final TextView noProgressLessonCount;

    @NonNull
    public final CircularLessonProgressView noProgressView;

    @NonNull
    public final TextView skillLessonCount;

    @NonNull
    public final CircularLessonProgressView skillView;

    /**
     * Private, so instances come only from bind, after every one of the eight lookups succeeded.
     */
    private LessonsProgressViewBinding(@NonNull View rootView, @NonNull TextView doneLessonCount,
            @NonNull CircularLessonProgressView doneView, @NonNull TextView inProgressLessonCount,
            @NonNull CircularLessonProgressView inProgressView,
            @NonNull TextView noProgressLessonCount,
            @NonNull CircularLessonProgressView noProgressView, @NonNull TextView skillLessonCount,
            @NonNull CircularLessonProgressView skillView) {
        this.rootView = rootView;
        this.doneLessonCount = doneLessonCount;
        this.doneView = doneView;
        this.inProgressLessonCount = inProgressLessonCount;
        this.inProgressView = inProgressView;
        this.noProgressLessonCount = noProgressLessonCount;
        this.noProgressView = noProgressView;
        this.skillLessonCount = skillLessonCount;
        this.skillView = skillView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonsProgressViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull mark does not stop a null at run time; this check fails first, with the
        // message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's children land in it
        // directly; the returned view is not kept because bind searches from parent.
        inflater.inflate(R.layout.view_lessons_progress, parent);
        return bind(parent);
    }

    @NonNull
    public static LessonsProgressViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so the first null breaks out with id naming
        // that view; the order only decides which absent view is reported when several are.
        missingId: {
            id = R.id.done_lesson_count;
            TextView doneLessonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doneLessonCount == null) {
                break missingId;
            }
            id = R.id.done_view;
            CircularLessonProgressView doneView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }
            id = R.id.in_progress_lesson_count;
            TextView inProgressLessonCount = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (inProgressLessonCount == null) {
                break missingId;
            }
            id = R.id.in_progress_view;
            CircularLessonProgressView inProgressView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (inProgressView == null) {
                break missingId;
            }
            id = R.id.no_progress_lesson_count;
            TextView noProgressLessonCount = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (noProgressLessonCount == null) {
                break missingId;
            }
            id = R.id.no_progress_view;
            CircularLessonProgressView noProgressView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (noProgressView == null) {
                break missingId;
            }
            id = R.id.skill_lesson_count;
            TextView skillLessonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skillLessonCount == null) {
                break missingId;
            }
            id = R.id.skill_view;
            CircularLessonProgressView skillView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (skillView == null) {
                break missingId;
            }
            // Reached only after all eight views were found; rootView here is the parent given to
            // inflate.
            return new LessonsProgressViewBinding(rootView, doneLessonCount, doneView,
                    inProgressLessonCount, inProgressView, noProgressLessonCount, noProgressView,
                    skillLessonCount, skillView);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
