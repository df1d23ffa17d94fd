package unnamed

import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

/** Shows the health topics and the popular articles in the health tab while its view lives. */
class ArticlesJob(
    private val fragment: ReminderHealthFragment,
    private val binding: FragmentHealthBinding,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DogDataManager.healthTopicsSource.asFlow().flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle).collect {
            ArticlesLoadAction(fragment, it, emptyList<Any>())(scope)
        }
    }
}
