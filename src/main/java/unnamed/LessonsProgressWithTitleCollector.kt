/*
 * Shows how many lessons sit in each of four progress states, recounting for every list the
 * lessons source emits and writing the counts as text into the binding's four count views.
 * Collection goes on until the launching coroutine is cancelled.
 */
package unnamed

import androidx.lifecycle.asFlow
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.LessonsProgressViewWithTitle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the counts of LessonsProgressViewWithTitle current: how many lessons are in each progress
 * state. The constructor also takes the continuation of the launch.
 */
class LessonsProgressWithTitleCollector(
    val view: LessonsProgressViewWithTitle,
    private val binding: LessonsProgressWithTitleBinding,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DogDataManager.lessonsSource.asFlow().collect { lessons ->
            val counts = lessons.orEmpty().groupingBy { it.lessonProgress.stateEnum }.eachCount()
            fun count(state: LessonProgress.State) = (counts[state] ?: 0).toString()
            binding.noProgressLessonCount.text = count(LessonProgress.State.DEFAULT)
            binding.inProgressLessonCount.text = count(LessonProgress.State.IN_PROGRESS)
            binding.doneLessonCount.text = count(LessonProgress.State.DONE)
            binding.skillLessonCount.text = count(LessonProgress.State.SKILL)
        }
    }
}
