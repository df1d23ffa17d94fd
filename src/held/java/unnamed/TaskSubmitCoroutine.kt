/*
 * Builds a coroutine body that collects the given flow into EventCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

fun collectCoroutine(flow: Flow<Any?>): suspend CoroutineScope.() -> Unit = {
    flow.collect(EventCollector)
}
