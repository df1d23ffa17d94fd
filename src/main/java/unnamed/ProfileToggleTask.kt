package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The Dog tab's arrow task: switches to the next dog when [forward], else to the previous one.
 * [unused] is the decompiled continuation slot.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileToggleTask(forward: Boolean, unused: Any?): suspend CoroutineScope.() -> Unit = {
    DogSwipeNavigator(forward).navigate()
}
