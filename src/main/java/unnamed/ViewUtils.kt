package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * View and coroutine helpers called as plain functions. A view's work runs in the lifecycle of
 * the screen holding the view, once the view is attached, and stops with it.
 */
object ViewUtils {
    fun hide(view: View) = view.hide()
    fun gone(view: View) = view.hide()

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTextColorRes(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    fun setTextColor(view: TextView, colorRes: Int) = setTextColorRes(view, colorRes)

    /** The activity a view or context belongs to, through any context wrappers; null if none. */
    fun findActivity(view: View): FragmentActivity? = findActivity(view.context)

    fun findActivity(context: Context): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun launchOnView(view: View, block: suspend CoroutineScope.() -> Unit) = view.doOnAttach {
        it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = block)
    }

    fun collectWhenAttached(view: View, block: suspend CoroutineScope.() -> Unit) = launchOnView(view, block)

    /** Runs block each time the screen is started; it is cancelled when the screen stops. */
    fun collectWhenStarted(view: View, block: suspend CoroutineScope.() -> Unit) = view.doOnAttach {
        val owner = it.findViewTreeLifecycleOwner() ?: return@doOnAttach
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    fun <T> startAsync(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)

    suspend fun <T> runOn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
    suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    fun launchTask(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /** start null is the default start; flags is the decompiled default-argument mask. */
    fun launchCoroutine(
        scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit, flags: Int = 0,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
