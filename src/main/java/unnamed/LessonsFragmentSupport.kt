package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.activity.SubscriptionActivity

/** The paywall for trigger flow, opened from screen; SubscriptionActivity reads both extras. */
internal fun subscriptionIntent(context: Context, flow: OnboardingFlow, screen: ScreenName): Intent =
    Intent(context, SubscriptionActivity::class.java).putExtra("trigger", flow).putExtra("sourceScreenName", screen)

/** A lessons list item found by findSectionOffset and its index in the adapter. */
data class SectionMatch(val index: Int, val item: Any)

/** A section whose unique work (named by sectionId) is cancelled when the lessons list goes away. */
class PendingSection(val sectionId: String)
