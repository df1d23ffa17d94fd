package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The subscription kinds analytics events name (values of EventParam.subscriptionType). */
@Suppress("EnumEntryName")
enum class SubscriptionType { fullAccess, health, lessons }
