package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts screen work in the owner's lifecycle scope, so it is cancelled when the screen is
 * destroyed.
 */
object Coroutines {
    fun launch(owner: LifecycleOwner, action: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(block = action)

    /** flags is the decompiled default-argument mask; it changes nothing. */
    fun launch(owner: LifecycleOwner, context: CoroutineContext?, action: suspend CoroutineScope.() -> Unit, flags: Int = 0): Job =
        owner.lifecycleScope.launch(context ?: EmptyCoroutineContext, block = action)

    fun launchFor(owner: LifecycleOwner, context: CoroutineContext?, action: suspend CoroutineScope.() -> Unit, flags: Int = 0) =
        launch(owner, context, action, flags)

    fun launchInLifecycle(owner: LifecycleOwner, action: suspend CoroutineScope.() -> Unit) = launch(owner, action)

    /** Suspends until the owner is resumed, e.g. before a fragment commit. */
    suspend fun awaitResume(owner: LifecycleOwner) = owner.withResumed {}

    fun idOf(value: String): Long = IdHasher.hash(value)
}
