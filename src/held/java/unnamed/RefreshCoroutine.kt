package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

// Combines the dog data with the shared updates and runs the transform on every change.
fun refreshCoroutine(target: RefreshTarget, flag: Boolean): suspend CoroutineScope.() -> Unit = {
    val dogsFlow = FlowAdapters.toFlow(DogDataManager.dogsSource())
    combine(WrappedFlow(dogsFlow, 4), FlowSources.updates, RefreshTransform(target, flag, null)).collect()
}
