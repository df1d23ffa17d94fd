package unnamed

/**
 * The app's discount offers, each with the Play product it sells. IN_APP is a one-off product;
 * every other offer is a subscription.
 */
enum class DiscountType(val productId: String) {
    SpacialAnnualFullAccessDiscount("full_subscription_annually_packagediscount"),
    AfterOnBoardingDiscount("full_subscription_annually_welcomeoffer"),
    SpecialRuDiscount("full_subscription_annually_discount"),
    BlackFridayDiscount("subscription_annually_promo_black_friday"),
    IN_APP("full_subscription_annually_discount")
}
