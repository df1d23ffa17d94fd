package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** The paywall for trigger flow, opened from screen; SubscriptionActivity reads both extras. */
internal fun subscriptionIntent(context: Context, flow: OnboardingFlow, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", flow).putExtra("sourceScreenName", screen)
