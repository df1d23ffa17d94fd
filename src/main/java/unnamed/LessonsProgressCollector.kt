/*
 * Collects the shared lesson-progress source as a flow and writes the count for each of four
 * progress states into its own text view. Any emission that is not a ResetSuccess holding a list
 * is counted as empty, so all four views show 0.
 */
package unnamed

import androidx.lifecycle.asFlow
import com.miralix.godog.data.entity.subcollection.LessonProgress
import com.miralix.godog.view.LessonsProgressView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LessonsProgressCollector(
    private val progressView: LessonsProgressView,
    private val progressSource: LessonsProgressViewBinding,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the scope is cancelled. Each emission sets the
        // count of the dog's stored lesson progresses in each state.
        DogDataManager.lessonsProgressSource.asFlow()
            .collect { result ->
                val counts = ((result as? ResetSuccess)?.data as? List<*>).orEmpty()
                    .filterIsInstance<LessonProgress>().groupingBy { it.stateEnum }.eachCount()
                // A state with no records counts as 0. Example: two DONE records and one SKILL
                // record give DONE 2, SKILL 1, and 0 for the other two states.
                fun count(state: LessonProgress.State) = (counts[state] ?: 0).toString()
                progressSource.noProgressLessonCount.text = count(LessonProgress.State.DEFAULT)
                progressSource.inProgressLessonCount.text = count(LessonProgress.State.IN_PROGRESS)
                progressSource.doneLessonCount.text = count(LessonProgress.State.DONE)
                progressSource.skillLessonCount.text = count(LessonProgress.State.SKILL)
            }
    }
}
