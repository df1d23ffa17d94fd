package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** The paywall, opened by [trigger] from [screen]; SubscriptionActivity reads both extras. */
fun SubscriptionActivity.Companion.createSubscriptionIntent(context: Context, trigger: OnboardingFlow, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", trigger).putExtra("sourceScreenName", screen)

/** The screen that opened SubscriptionActivity, read from the extra its own delegate reads. */
internal val com.miralix.godog.activity.SubscriptionActivity.sourceScreen: ScreenName?
    get() = intent.extras?.get("sourceScreenName") as ScreenName?

/** What led to SubscriptionActivity, read from the extra its own delegate reads. */
internal val com.miralix.godog.activity.SubscriptionActivity.subscriptionTrigger: OnboardingFlow
    get() = intent.extras?.get("trigger") as OnboardingFlow

/** The paywall opened from settings; screen is where it was opened from. */
internal fun SubscriptionActivity.Companion.createIntent(context: Context, source: SubscriptionSource, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", OnboardingFlow.values().first()).putExtra("sourceScreenName", screen)
