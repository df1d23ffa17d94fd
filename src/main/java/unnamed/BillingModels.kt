package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the user may open. BillingManager maps a full subscription to both flags, a health one to
 * [mySub] and a lessons one to [lifetime]. Both start false: only the store (or a test) raises them.
 */
data class PurchaseState(val mySub: Boolean, val lifetime: Boolean) {
    val health: Boolean get() = mySub
    val lessons: Boolean get() = lifetime

    /**
     * Any paid part unlocked. The screens ask it four ways (isPremium, isSubscribed(),
     * hasSubscription() too); added code asks this one. Its getter gets another JVM name, as
     * isSubscribed() takes the getter's.
     */
    @get:JvmName("subscribed")
    val isSubscribed: Boolean get() = mySub || lifetime
    val isPremium: Boolean get() = isSubscribed
    fun isSubscribed(): Boolean = isSubscribed
    fun hasSubscription(): Boolean = isSubscribed
}

/** Raises the purchase flags under the names the user-record sync gives them; null keeps a flag. */
fun MutableStateFlow<PurchaseState>.updateState(
    isLessonsSubscriptionActiveFlagOrNull: Boolean? = null,
    isHabitsSubscriptionActiveFlagOrNull: Boolean? = null
) {
    value = PurchaseState(
        mySub = isHabitsSubscriptionActiveFlagOrNull ?: value.mySub,
        lifetime = isLessonsSubscriptionActiveFlagOrNull ?: value.lifetime
    )
}

/** The store's product kinds, as the billing library names them. */
enum class ProductType(val type: String) { INAPP(BillingClient.ProductType.INAPP), SUBS(BillingClient.ProductType.SUBS) }

enum class PriceSelectionMode { LOWEST, HIGHEST }

/** A price in micros (4990000 = 4.99) and its ISO currency. */
open class PriceModel(val price: Double, val currencyCode: String) {
    val priceMicros: Double get() = price
}

class InAppPrice(price: Double, currencyCode: String) : PriceModel(price, currencyCode)

/** A subscription phase's price; [offerToken] picks that offer in the billing flow. */
class SubscriptionPrice(price: Double, currencyCode: String, val offerToken: String) : PriceModel(price, currencyCode)

/** A product the store sells; callers reach its details under several names. */
abstract class BillingProduct(val productDetails: ProductDetails) {
    val details: ProductDetails get() = productDetails
    val product: ProductDetails get() = productDetails
    val purchase: ProductDetails get() = productDetails
    val sku: String get() = productDetails.productId

    /** The lowest price with its currency sign, or "" when the store gave none. */
    open fun formatPrice(): CharSequence {
        val p = BillingManager.getLowestOffer(productDetails) ?: return ""
        return FormatUtils.formatCurrency(p.priceMicros / 1E6, p.currencyCode)
    }

    override fun toString(): String = "${javaClass.simpleName}($sku)"
}

typealias SubscriptionItem = BillingProduct

/** A one-time product: a lesson pack or the lifetime purchase. */
class InAppProduct(productDetails: ProductDetails) : BillingProduct(productDetails)

/** Sent to the caller of the subscription screen once it closes on a purchase. */
@kotlinx.parcelize.Parcelize
data class SubscriptionResult(val subscribed: Boolean) : android.os.Parcelable

/** A page of the dog-creation wizard that can hide the wizard's bottom navigation. */
interface SubscriptionCallbacks {
    fun isNavBarVisible(): Boolean
}

/** The after-onboarding offer's countdown in seconds left: TimerWorker ticks it, the timer views show it. */
object OfferTimerState {
    val remainingSeconds = MutableStateFlow(0L)
}
