package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The subscription kinds analytics events name (values of EventParam.subscriptionType). */
@Suppress("EnumEntryName")
enum class SubscriptionType { fullAccess, health, lessons }

/** The analytics name of a pack. */
fun SubscriptionPack.toPropertyValue() = when (this) {
    SubscriptionPack.FULL_PACK -> SubscriptionType.fullAccess
    SubscriptionPack.HEALTH -> SubscriptionType.health
    SubscriptionPack.LESSONS -> SubscriptionType.lessons
}

/** The screen that opened SubscriptionActivity, read from the extra its own delegate reads. */
internal val com.miralix.godog.activity.SubscriptionActivity.sourceScreen: ScreenName?
    get() = intent.extras?.get("sourceScreenName") as ScreenName?

/** What led to SubscriptionActivity, read from the extra its own delegate reads. */
internal val com.miralix.godog.activity.SubscriptionActivity.subscriptionTrigger: OnboardingFlow
    get() = intent.extras?.get("trigger") as OnboardingFlow

/** What SubscriptionActivity reports to its opener; [shouldShowDialog] asks for the welcome note. */
@Parcelize
data class SubscriptionEvent(val shouldShowDialog: Boolean) : Parcelable
