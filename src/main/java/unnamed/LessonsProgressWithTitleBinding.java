/*
 * Holds, for each of four lesson states, a count text, a title text and a progress circle inside a
 * custom view, twelve views in all. inflate requires the parent, inflates
 * view_lessons_progress_with_title into it and binds against that parent, so rootView is the
 * custom view itself. bind finds the twelve children by id one by one and, at the first that is
 * absent, throws a NullPointerException naming its resource, so it never returns a binding with a
 * missing view.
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

/** Views of view_lessons_progress_with_title, merged into the custom view that inflates it. */
public final class LessonsProgressWithTitleBinding implements ViewBinding {

    /**
     * Plain View because it is the caller's parent rather than an element of the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Fields group by state, done, in progress, no progress and skill, each with a count, a title
     * and a circle; each field's view id is its name in snake case.
     */
    @NonNull
    public final TextView doneLessonCount;

    @NonNull
    public final TextView doneProgressViewTitle;

    @NonNull
    public final CircularLessonProgressView doneView;

    @NonNull
    public final TextView inProgressLessonCount;

    @NonNull
    public final CircularLessonProgressView inProgressView;

    @NonNull
    public final TextView inProgressViewTitle;

    @NonNull
    public final TextView noProgressLessonCount;

    @NonNull
    public final CircularLessonProgressView noProgressView;

    @NonNull
    public final TextView noProgressViewTitle;

    @NonNull
    public final TextView skillLessonCount;

    @NonNull
    public final TextView skillProgressViewTitle;

    @NonNull
    public final CircularLessonProgressView skillView;

    /**
     * Private, so every instance comes from bind once all twelve lookups succeeded, which is what
     * the NonNull marks on the fields rely on.
     */
    private LessonsProgressWithTitleBinding(@NonNull View rootView,
            @NonNull TextView doneLessonCount, @NonNull TextView doneProgressViewTitle,
            @NonNull CircularLessonProgressView doneView, @NonNull TextView inProgressLessonCount,
            @NonNull CircularLessonProgressView inProgressView,
            @NonNull TextView inProgressViewTitle, @NonNull TextView noProgressLessonCount,
            @NonNull CircularLessonProgressView noProgressView,
            @NonNull TextView noProgressViewTitle, @NonNull TextView skillLessonCount,
            @NonNull TextView skillProgressViewTitle,
            @NonNull CircularLessonProgressView skillView) {
        this.rootView = rootView;
        this.doneLessonCount = doneLessonCount;
        this.doneProgressViewTitle = doneProgressViewTitle;
        this.doneView = doneView;
        this.inProgressLessonCount = inProgressLessonCount;
        this.inProgressView = inProgressView;
        this.inProgressViewTitle = inProgressViewTitle;
        this.noProgressLessonCount = noProgressLessonCount;
        this.noProgressView = noProgressView;
        this.noProgressViewTitle = noProgressViewTitle;
        this.skillLessonCount = skillLessonCount;
        this.skillProgressViewTitle = skillProgressViewTitle;
        this.skillView = skillView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonsProgressWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The NonNull mark alone does not prevent a null; this check fails with the message parent
        // before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the layout's children to that parent,
        // which is why bind then searches from parent and not from a returned root.
        inflater.inflate(R.layout.view_lessons_progress_with_title, parent);
        return bind(parent);
    }

    @NonNull
    public static LessonsProgressWithTitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this block leaves the absent view's
        // id for the message below; the lookup order only decides which absent view is reported
        // when several are.
        missingId: {
            id = R.id.done_lesson_count;
            TextView doneLessonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (doneLessonCount == null) {
                break missingId;
            }
            id = R.id.done_progress_view_title;
            TextView doneProgressViewTitle = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (doneProgressViewTitle == null) {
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
            id = R.id.in_progress_view_title;
            TextView inProgressViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (inProgressViewTitle == null) {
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
            id = R.id.no_progress_view_title;
            TextView noProgressViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noProgressViewTitle == null) {
                break missingId;
            }
            id = R.id.skill_lesson_count;
            TextView skillLessonCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (skillLessonCount == null) {
                break missingId;
            }
            id = R.id.skill_progress_view_title;
            TextView skillProgressViewTitle = (TextView) ViewBindings.findChildViewById(rootView,
                    id);
            if (skillProgressViewTitle == null) {
                break missingId;
            }
            id = R.id.skill_view;
            CircularLessonProgressView skillView = (CircularLessonProgressView) ViewBindings.findChildViewById(rootView, id);
            if (skillView == null) {
                break missingId;
            }
            // Reached only once all twelve views were found; rootView is the parent that inflate
            // received.
            return new LessonsProgressWithTitleBinding(rootView, doneLessonCount,
                    doneProgressViewTitle, doneView, inProgressLessonCount, inProgressView,
                    inProgressViewTitle, noProgressLessonCount, noProgressView,
                    noProgressViewTitle, skillLessonCount, skillProgressViewTitle, skillView);
        }
        // getResourceName turns the id into its package:type/entry name so the exception tells
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
