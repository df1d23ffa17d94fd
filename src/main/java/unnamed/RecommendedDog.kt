package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** The dog the recommendations sheet shows; the edit button opens that dog. */
class RecommendedDog {
    private val value = suspendingValue<com.miralix.godog.data.entity.Dog>()

    fun setDog(value: com.miralix.godog.data.entity.Dog) = this.value.update(value)

    /** The shown dog, waiting for it if none is shown yet. */
    suspend fun get() = value.get()
}
