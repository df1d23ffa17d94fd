package unnamed

import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** The paywall, opened by [trigger] from [screen], with the receiver its opener hears back on. */
fun SubscriptionActivity.Companion.createSubscriptionIntent(context: BaseActivity, trigger: OnboardingFlow, screen: ScreenName?): Intent =
    ConfigProviderHolder.createSubscriptionIntent(context, trigger, screen)

/** The paywall opened from settings; screen is where it was opened from. */
internal fun SubscriptionActivity.Companion.createIntent(context: BaseActivity, source: SubscriptionSource, screen: ScreenName): Intent =
    ConfigProviderHolder.createSubscriptionIntent(context, source, screen)
