package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.CircularLessonProgressView

/**
 * Keeps the skill icon of an animated progress change in step: it goes away as soon as the view
 * leaves SKILL and appears only when the animation to SKILL has finished.
 */
class StateAnimatorListener(
    private val previousState: LessonProgress.State,
    private val view: CircularLessonProgressView
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (previousState == LessonProgress.State.SKILL) view.updateSkillIcon()
    }

    override fun onAnimationEnd(animation: Animator) {
        view.updateSkillIcon()
    }
}
