package unnamed

import com.miralix.godog.activity.CurrentDogEditActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the dog being edited (after the user confirmed) and closes the edit screen; on failure
 * the error is shown and the screen stays. [extra] is unused (always null).
 */
class DeleteDogAction(
    private val activity: CurrentDogEditActivity,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dog = activity.dogSource.get()
        val result = CompletableDeferred<ResetResult>()
        DogDataManager.deleteDog(DogDataManager.dogsSource.value.orEmpty(), dog) { it: ResetResult -> result.complete(it) }
        when (val deleted = result.await()) {
            is ErrorEvent -> DialogHelper.showErrorWithDefaults(activity, deleted.errorMessage)
            else -> activity.finish()
        }
    }
}
