package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Throws if the fragment has no activity or the lazy value isn't a DiscountModel. [unused] stands
 * for the continuation the compiled form passed.
 */
internal fun ShowOnActivityCoroutine(owner: AnnualDiscountFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    with(owner) {
        (priceInfoLazy.value as DiscountModel).purchase(requireActivity())
    }
}
