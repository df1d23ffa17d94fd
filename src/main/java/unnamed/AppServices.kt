package unnamed

/**
 * The paywalls that deep links and push notifications open from MainActivity. Each runs the
 * opening action with its own placement name, so the paywall shown can tell them apart.
 */
object AppServices {
    private class Paywall(val placement: String) : PromoHost {
        override fun show(action: (Any?) -> Any): Any? = action(placement)
    }

    val defaultPaywall: PromoHost = Paywall("default")
    private val push: PromoHost = Paywall("push")
    private val secondPush: PromoHost = Paywall("push2")

    fun pushPaywall(): PromoHost = push
    fun secondPushPaywall(): PromoHost = secondPush

    // The optional rows above the sections of the lessons list.
    private val banner = LessonsListEntry()
    private val reminder = LessonsListEntry()
    private val progress = LessonsListEntry()

    // The one-hour offer that follows onboarding; pushes and the schedule share it.
    private val offerTimer by lazy { SpecialOfferTimer(LambdaDispatcher2(15)) }

    fun getSpecialOfferTimer() = offerTimer

    fun bannerProvider() = banner
    fun reminderProvider() = reminder
    fun progressProvider() = progress

    // The preference stores onboarding marks its finished steps in.
    fun primaryStore(): PrefsStore = AppPreferences
    fun secondaryStore(): PrefsStore = AppPreferences
}
