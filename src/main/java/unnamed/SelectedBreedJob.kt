package unnamed

import com.miralix.godog.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the breed page's chosen breed by name, or the optional prompt while none is chosen. */
class SelectedBreedJob(
    private val fragment: BreedSelectFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.selectedBreedState.collect {
            fragment.showTitle(it?.name?.toString() ?: fragment.getString(R.string.select_breed_optional))
        }
    }
}
