package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** The paywall, opened by [trigger] from [screen]; SubscriptionActivity reads both extras. */
fun SubscriptionActivity.Companion.createSubscriptionIntent(context: Context, trigger: OnboardingFlow, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", trigger).putExtra("sourceScreenName", screen)
