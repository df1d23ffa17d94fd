package unnamed

import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/**
 * What BaseActivity.showPromoScreen hands its PromoHost: once the host runs it (with its
 * placement), the paywall opens over activity. The code's trigger enum has no push value, so a
 * push's paywall goes out as openAfterInterval, the paywall that opens without a tap of the user's.
 */
class PromoScreenAction(
    private val activity: BaseActivity,
    private val source: PromoSource,
    private val screen: ScreenName?,
) : (Any?) -> Any {
    override fun invoke(placement: Any?): Any {
        val trigger = if (source == PromoSource.OnBoarding) OnboardingFlow.onboardingFlow else OnboardingFlow.openAfterInterval
        activity.launch(Intent(activity, SubscriptionActivity::class.java).putExtra("trigger", trigger).putExtra("sourceScreenName", screen))
        return Unit
    }
}
