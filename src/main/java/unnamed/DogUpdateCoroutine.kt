package unnamed

import com.miralix.godog.data.entity.Dog
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [dog] on the recommendations sheet: its avatar, which the edit button changes, and the
 * edit button itself, which works once a dog is shown.
 */
class DogUpdateCoroutine(
    private val bind: WalkingRecommendationsBinding,
    private val dog: Dog,
    private val fragment: WalkingRecommendationsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bind.dogAvatar.loadUrlInto(dog.avatarURL)
        bind.editButton.isEnabled = true
    }
}
