package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Throws if the fragment has no activity or the lazy value isn't a DiscountViewModel.
 */
internal suspend fun showOnActivity(owner: AnnualDiscountFragment) {
    with(owner) {
        (priceInfoLazy.value as DiscountModel).purchase(requireActivity())
    }
}

/** DispatchingClickListener kind 10's coroutine; [unused] stands for the continuation the compiled form passed. */
internal fun ShowOnActivityCoroutine(owner: AnnualDiscountFragment, unused: Any?): suspend CoroutineScope.() -> Unit = {
    showOnActivity(owner)
}
