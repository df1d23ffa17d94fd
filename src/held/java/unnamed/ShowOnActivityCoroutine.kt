package unnamed

/**
 * Throws if the fragment has no activity or the lazy value isn't a DiscountViewModel.
 */
internal suspend fun showOnActivity(owner: AnnualDiscountFragment) {
    with(owner) {
        (priceInfoLazy.value as DiscountViewModel).purchase(requireActivity())
    }
}
