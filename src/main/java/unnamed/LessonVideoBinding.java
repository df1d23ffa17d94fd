/*
 * Gives typed access to the player view of activity_full_screen_lesson_video. inflate loads that
 * layout and passes its root to bind, which looks the player up by id, throws a
 * NullPointerException naming the id if it is absent, and requires the root to be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miralix.godog.R;
import com.miralix.godog.view.LessonStepPlayerView;

/** Views of activity_full_screen_lesson_video. */
public final class LessonVideoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LessonStepPlayerView afslvPlayerView;

    /**
     * Private, so every instance comes from bind after the player was found.
     */
    private LessonVideoBinding(@NonNull FrameLayout rootView,
            @NonNull LessonStepPlayerView afslvPlayerView) {
        this.rootView = rootView;
        this.afslvPlayerView = afslvPlayerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; when attachToParent is true the root is added below,
        // and parent must then not be null.
        View root = inflater.inflate(R.layout.activity_full_screen_lesson_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonVideoBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still set to the player's id, which the message after
        // the block names.
        missingId: {
            id = R.id.afslv_player_view;
            LessonStepPlayerView afslvPlayerView = (LessonStepPlayerView) ViewBindings.findChildViewById(rootView, id);
            if (afslvPlayerView == null) {
                break missingId;
            }
            return new LessonVideoBinding((FrameLayout) rootView, afslvPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
