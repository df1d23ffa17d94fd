package unnamed

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the lifecycle scope of the screen showing this view, from each attach to the
 * matching detach; views start their collectors from init, before they are attached.
 */
fun View.launchWhenAttached(block: suspend CoroutineScope.() -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        private var job: Job? = null

        override fun onViewAttachedToWindow(view: View) {
            job = view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = block)
        }

        override fun onViewDetachedFromWindow(view: View) {
            job?.cancel()
        }
    })
}
