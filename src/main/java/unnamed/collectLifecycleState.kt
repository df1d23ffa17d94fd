package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** Runs [block] while the view is attached and its screen is started, restarting it on return. */
fun View.collectLifecycleState(block: suspend CoroutineScope.() -> Unit) = launchWhenAttached {
    findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
