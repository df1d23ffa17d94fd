package unnamed

import android.content.Intent
import com.miralix.godog.activity.LessonPackageDiscountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The discount model of [type] (the regular annual plan's price as its old price), or null when the
 * user already subscribes or the store does not list the product (as with no store at all).
 */
suspend fun loadDiscountModel(type: DiscountType): DiscountModel? {
    if (BillingManager.purchaseStateFlow.value.isSubscribed) return null
    val repository = DiscountRepository()
    val details = repository.findOffer(type.productId) ?: return null
    val regular = repository.findOffer("full_subscription_annually")?.let { BillingManager.getLowestOffer(it) }
    return AnnualFullAccessDiscount(details, regular?.let { it.price / 1E6 }, type)
}

/**
 * A special offer (Black Friday, the RU discount, the after-onboarding timer): shown over a screen
 * by [execute]; observers hear of it again whenever the purchase state changes.
 */
abstract class SessionConfig {
    /** Shows the offer over [host] when there is one; [trigger] and [screen] say what opened it. */
    open suspend fun execute(host: BaseActivity?, trigger: WidgetType?, screen: ScreenName?) {
        (this as? OfferTimer)?.run(host, trigger, screen)
    }

    /** Calls [listener] with this offer now and on each purchase-state change, until the job is cancelled. */
    fun register(listener: (Any?) -> Any?): Job = BillingManager.scope.launch(Dispatchers.Main) {
        BillingManager.purchaseStateFlow.collect { listener(this@SessionConfig) }
    }

    fun launchFlow(listener: (Any?) -> Any?): Job = register(listener)
    open fun subscribe(listener: (Any?) -> Unit): Any? = register(listener)
    open fun observe(eventActivity: (Any?) -> Any?): Any? = register(eventActivity)

    /** This offer's discount, or null when there is none to show. */
    suspend fun findOffer(host: BaseActivity?): DiscountModel? = loadOffer(this, host)

    /** Logs that the offer [discount] is shown, with what opened it. */
    fun trackOffer(trigger: WidgetType?, discount: String, screen: ScreenName?) =
        AnalyticsTracker.trackEvent(AnalyticsEvent.discountScreenShown, PurchaseTrackingLambda(screen, discount, this, trigger, 0))

    /** The campaign the shown offer belongs to: a timed offer's tag, none for the others. */
    fun campaign(): String? = (this as? OfferTimer)?.getTag()

    fun applyOffer(trigger: WidgetType?, discount: String, screen: ScreenName?) = trackOffer(trigger, discount, screen)

    companion object {
        suspend fun loadOffer(config: SessionConfig, host: BaseActivity?): DiscountModel? {
            val type = (config as? DiscountProvider)?.discountType ?: (config as? OfferTimer)?.getEventType() ?: return null
            return loadDiscountModel(type)
        }

        /** Opens the discount screen over [host]; it loads and sells the offer itself. */
        fun showOffer(offer: DiscountModel, host: BaseActivity?) {
            host ?: return
            host.startActivity(Intent(host, LessonPackageDiscountActivity::class.java).putExtra("KEY_MODEL", offer))
        }

        fun presentOffer(offer: DiscountModel, host: BaseActivity?) = showOffer(offer, host)
    }
}
