package unnamed

/**
 * The pages of the dog-creation wizard, in pager order. The data pages come first; saving the dog
 * happens when the pager leaves the last of them.
 */
enum class TabItem {
    EnterDog, DogGender, DogAge, DogBreed, Customization, Payment;

    /** True for the pages that enter the dog's data; the page after the last one saves the dog. */
    val enabled: Boolean get() = ordinal <= DogBreed.ordinal

    /** Every page but the paywall; the paywall swaps the arrows for the buy button. */
    val isFree: Boolean get() = this != Payment

    companion object {
        /** The paywall page, which the callers name by its button ("try premium"). */
        val TryGodogPremium: TabItem get() = Payment
    }
}
