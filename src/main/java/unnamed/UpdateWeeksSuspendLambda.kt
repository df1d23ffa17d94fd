package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.miralix.godog.view.walking.WeeksProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows [weeks] in [view], on the main thread: WeeksProgressUpdate works out the pages' diff off it,
 * then the view applies it.
 */
class UpdateWeeksSuspendLambda(
    private val view: WeeksProgressView,
    private val weeks: List<WeekItem>,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = SpotlightHolder()
        val focus = IntHolder()
        // WeeksProgressUpdate is a suspend lambda written in Java, hence the cast.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Default, WeeksProgressUpdate(view, weeks, state, focus, null) as suspend CoroutineScope.() -> Any?)
        view.applyWeeks(state.value as DiffUtil.DiffResult, focus.value)
    }
}
