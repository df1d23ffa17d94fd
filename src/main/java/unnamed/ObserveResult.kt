package unnamed

import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Adapts a function to a LiveData observer. */
class ObserverAdapter<T>(private val action: (T) -> Unit, @Suppress("UNUSED_PARAMETER") flags: Char = ' ') : Observer<T> {
    override fun onChanged(value: T) = action(value)
}

/**
 * Observes while [owner] is active; [onResult] also learns whether this is the first value, so a
 * screen can send its shown event once and not again on every reload.
 */
fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, onResult: (T, Boolean) -> Unit) {
    var first = true
    observe(owner) {
        onResult(it, first)
        first = false
    }
}

/** Observes while [owner] is active and until [job] ends. */
fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, job: Job, onResult: (T) -> Unit) {
    val observer = Observer<T> { onResult(it) }
    observe(owner, observer)
    job.invokeOnCompletion { removeObserver(observer) }
}

/** Hands the first value [source] produces to [onResult], then stops observing. */
fun <T> observeResult(source: LiveData<T>, onResult: (T) -> Any?) {
    source.observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            source.removeObserver(this)
            onResult(value)
        }
    })
}

/** Runs [block] while the screen holding this view is started, from when the view is attached. */
fun View.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit) = doOnAttach {
    val owner = findViewTreeLifecycleOwner() ?: return@doOnAttach
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
