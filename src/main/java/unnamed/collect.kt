package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** Runs a view's collector while the view is attached; see [launchWhenAttached]. */
fun View.collect(collector: suspend CoroutineScope.() -> Unit) = launchWhenAttached(collector)
