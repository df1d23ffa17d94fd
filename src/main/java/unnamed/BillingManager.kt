/*
 * Connects to the Play billing client, reads the purchases it reports and turns them into changes
 * on the stored user record, the purchase-state flags and analytics properties. The object is
 * itself the listener for connection and purchase updates. A successful setup launches one IO
 * coroutine that handles unacknowledged one-time purchases first and then reconciles
 * subscriptions. onPurchasesUpdated passes each new purchase to handlePurchase and then asks
 * Apphud to restore purchases. Matching a Purchase to a product relies on the latest list replayed
 * by purchaseEvents, so handling suspends until that flow has emitted once.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.apphud.sdk.Apphud
import com.miralix.godog.data.entity.SubscriptionEntity
import com.miralix.godog.data.entity.User
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.time.Duration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * billingClient must be assigned, and startConnection called with this object, before any query or
 * launch, since the methods here read billingClient directly and reading a lateinit property
 * before assignment throws.
 */
object BillingManager : PurchasesUpdatedListener, BillingClientStateListener {
    lateinit var billingClient: BillingClient
    private var connected = false

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched here; work runs
     * on Dispatchers.Default unless a launch names IO or Main.
     */
    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val subscriptionSkus = listOf(
        "subscription_annually", "subscription_monthly",
        "subscription_annually_promo_black_friday", "subscription_annually_promo_x_mas",
        "health_subscription_monthly", "health_subscription_annually",
        "full_subscription_monthly", "full_subscription_annually", "full_subscription_weekly",
        "full_subscription_annually_discount", "full_subscription_annually_packagediscount",
        "subscription_annual_promo_xmas", "full_subscription_annually_welcomeoffer"
    )
    val lifetimeSkus = listOf("lifetime_purchase")

    /** The manager as App's start reaches it. */
    val instance: BillingManager get() = this

    /**
     * Lowest non-free price of the product, taken from getPriceModel in its default LOWEST mode;
     * null when the product has no usable offer.
     */
    fun getLowestOffer(productDetails: ProductDetails): PriceModel? = productDetails.getPriceModel()

    fun getFreeTrialDuration(productDetails: ProductDetails): Duration? = productDetails.getSubscriptionTrialDuration()

    /** [launchBillingFlow] under the names the lesson-pack and dog-wizard screens (2) and the discount (Purchase) call. */
    fun launchBillingFlow2(activity: Activity, productDetails: ProductDetails) = launchBillingFlow(activity, productDetails)

    fun launchPurchase(activity: Activity, productDetails: ProductDetails) = launchBillingFlow(activity, productDetails)

    /** Completed once the user record's stored subscriptions have raised the purchase flags (syncSubscriptions). */
    val inAppProductsFlow = CompletableDeferred<Unit>()
    /**
     * Awaited by syncPurchasesWithApphud, so a restore after a purchase waits until this deferred
     * is completed with the subscription details.
     */
    val subscriptionsFlow = CompletableDeferred<List<ProductDetails>>()
    /**
     * Starts with both flags false; processSubscriptions raises them by tier through updateState.
     */
    val purchaseStateFlow = MutableStateFlow(PurchaseState(mySub = false, lifetime = false))
    /**
     * replay = 1 keeps the latest product list, so a late caller such as handlePurchase gets it
     * from first() at once; with two extra buffer slots and DROP_OLDEST, emit never suspends and
     * older lists are discarded.
     */
    val purchaseEvents = MutableSharedFlow<List<BillingProduct>>(replay = 1, extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Carries the product id of a cancelled flow; with no replay, only collectors active at
     * emission see it.
     */
    val purchaseErrorEvents = MutableSharedFlow<String>(extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Builds one query entry per id, all with the same product type; an empty list gives an empty
     * query list.
     */
    fun List<String>.toProductList(productType: ProductType): List<QueryProductDetailsParams.Product> = map { skuId ->
        QueryProductDetailsParams.Product.newBuilder().apply {
            setProductId(skuId)
            setProductType(productType.type)
        }.build()
    }

    /**
     * The restore runs only after subscriptionsFlow has been completed, and its callback result is
     * discarded.
     */
    private suspend fun syncPurchasesWithApphud() {
        subscriptionsFlow.await()
        Apphud.restorePurchases { _, _, _ -> }
    }

    /**
     * Only one-time purchases in PURCHASED state that are not yet acknowledged are handled;
     * pending and already acknowledged ones are left alone.
     */
    private suspend fun processInAppPurchases() {
        val inAppQuery = QueryPurchasesParams.newBuilder().apply { setProductType(BillingClient.ProductType.INAPP) }.build()
        val inAppResponse = billingClient.queryPurchasesAsync(inAppQuery)
        for (purchase in inAppResponse.purchasesList) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                handlePurchase(purchase)
            }
        }
    }

    /**
     * Narrows each replayed product list to its subscription entries; first() on the result
     * returns the latest list, which may be empty.
     */
    fun createPurchaseFlow(): Flow<List<SubscriptionDetails>> =
        purchaseEvents.map { products -> products.filterIsInstance<SubscriptionDetails>() }

    /**
     * Matches the purchase to a product in the latest purchaseEvents list by product id, grants it
     * according to the product's kind, then saves the user. When no listed product matches, it
     * returns before saving.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        try {
            val user = DogDataManager.userSource.awaitValue()
            // Suspends until purchaseEvents has emitted at least once; after that, the replayed
            // list answers immediately.
            val product = purchaseEvents.first()
                .firstOrNull { purchase.products.contains(it.productDetails.productId) }
                ?: return
            when (product) {
                is InAppProduct -> grantPurchase(purchase, user!!)
                is SubscriptionDetails -> grantSubscription(purchase, user!!)
            }
            DogDataManager.saveUser(user!!) {
            }
        } catch (e: Exception) {
            // a failed grant is ignored; the purchase is picked up again on the next check
        }
    }

    /**
     * The expiry is the local date-time one period later, stored as epoch seconds in a Double. A
     * weekly grant therefore usually lands 604800 seconds after now, or an hour off when a
     * daylight-saving change falls in between.
     */
    private suspend fun grantSubscription(purchase: Purchase, user: User) {
        val now: ZonedDateTime = ZonedDateTime.now()
        val subscriptions = createPurchaseFlow().first()
        // The !! throws when the purchase matches no subscription in the latest list;
        // handlePurchase catches the exception, so nothing is saved.
        val sub = subscriptions.firstOrNull { purchase.products.contains(it.productDetails.productId) }!!
        val newExpiry: Long = when (sub.period) {
            SubscriptionPeriod.WEEKLY -> now.plusWeeks(1)
            SubscriptionPeriod.MONTHLY -> now.plusMonths(1)
            SubscriptionPeriod.ANNUAL -> now.plusYears(1)
        }.toEpochSecond()
        user.setSubscriptionData(
            sub.sku,
            when (sub.tier) {
                SubscriptionPack.FULL_PACK -> SubscriptionEntity.Type.FULL
                SubscriptionPack.HEALTH -> SubscriptionEntity.Type.HEALTH
                SubscriptionPack.LESSONS -> SubscriptionEntity.Type.LESSONS
            },
            newExpiry.toDouble()
        )
    }

    /**
     * Returns early for acknowledged purchases. Otherwise it adds the productId of the first
     * section whose sku is among the purchase's products, and for the lifetime id it also records
     * a FULL subscription with an empty id, the current epoch second and a true flag. Both can
     * apply to one purchase.
     */
    private suspend fun grantPurchase(purchase: Purchase, user: User) {
        if (purchase.isAcknowledged) return
        // Sections are used only when the source holds a ResetSuccess whose data is a list; any
        // other state gives an empty list, so no lesson is added.
        val sections = ((DogDataManager.sectionsSource.awaitValue() as? ResetSuccess)?.data as? List<*>).orEmpty().filterIsInstance<com.miralix.godog.data.entity.Section>()
        val section = sections.firstOrNull { purchase.products.contains(it.sku) }
        if (section != null) {
            val purchasedLessons = user.purchasedLessonId.toMutableList()
            purchasedLessons.add(section.productId)
            user.purchasedLessonId = purchasedLessons
        }
        if ("lifetime_purchase" in purchase.products) {
            user.setSubscriptionData(
                "",
                SubscriptionEntity.Type.FULL,
                Instant.now().epochSecond.toDouble(),
                true
            )
        }
    }

    /**
     * Runs only when the query returns OK. It grants unacknowledged subscriptions, raises state
     * flags for acknowledged ones and sets the analytics period. It then revokes stored
     * subscriptions that are active, were not got for free and no longer appear among the owned
     * purchases.
     */
    suspend fun processSubscriptions() {
        val subsQuery = QueryPurchasesParams.newBuilder().apply { setProductType(BillingClient.ProductType.SUBS) }.build()
        val subsResponse = billingClient.queryPurchasesAsync(subsQuery)
        val subs = subsResponse.purchasesList ?: emptyList()
        // Read once, before the loop; the revocation pass below compares against this same list.
        val ownedSubs = createPurchaseFlow().first()
        if (subsResponse.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (activeSub in subs) {
                ErrorReporter.d(activeSub)

                if (activeSub.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!activeSub.isAcknowledged) {
                        handlePurchase(activeSub)
                    } else {
                        // FULL_PACK raises both flags, HEALTH only mySub and LESSONS only
                        // lifetime; a subscription missing from the latest list changes nothing.
                        when (ownedSubs.firstOrNull { activeSub.products.contains(it.productDetails.productId) }?.tier) {
                            SubscriptionPack.FULL_PACK -> purchaseStateFlow.updateState(mySub = true, lifetime = true)
                            SubscriptionPack.HEALTH -> purchaseStateFlow.updateState(mySub = true)
                            SubscriptionPack.LESSONS -> purchaseStateFlow.updateState(lifetime = true)
                            null -> {}
                        }
                    }
                    // Runs for newly handled and acknowledged purchases alike; with several active
                    // subscriptions, the last one in the list sets the property.
                    createPurchaseFlow().first()
                        .firstOrNull { activeSub.products.contains(it.productDetails.productId) }?.period
                        ?.let {
                            when (it) {
                                SubscriptionPeriod.WEEKLY -> AnalyticsPropertyValue.subscriptionWeekly
                                SubscriptionPeriod.MONTHLY -> AnalyticsPropertyValue.subscriptionMonthly
                                SubscriptionPeriod.ANNUAL -> AnalyticsPropertyValue.subscriptionAnnual
                            }
                        }?.let { AnalyticsTracker.setTypedProperty(AnalyticsProperty.subscription, it) }
                }
            }
            val helper = DogDataManager.userSource.awaitValue()
            for (purchase in ownedSubs) {
                // A listed subscription counts as lapsed when no returned purchase carries its
                // sku. For example, if only the monthly purchase is returned, every other listed
                // sku is checked, but only those stored as active and not free are revoked and
                // saved.
                if (!subs.any { it.products.contains(purchase.sku) }) {
                    helper.subscriptions.firstOrNull { it.id == purchase.sku }?.let {
                        if (!it.gotForFree && it.isActive) {
                            helper.revokeSubscription(
                                when (purchase.tier) {
                                    SubscriptionPack.FULL_PACK -> SubscriptionEntity.Type.FULL
                                    SubscriptionPack.HEALTH -> SubscriptionEntity.Type.HEALTH
                                    SubscriptionPack.LESSONS -> SubscriptionEntity.Type.LESSONS
                                }
                            )
                            DogDataManager.saveUser(helper) {
                            }
                        }
                    }
                }
            }
            // The none value is set only when the OK query returns no purchases at all.
            if (subs.isNullOrEmpty()) {
                AnalyticsTracker.setTypedProperty(AnalyticsProperty.subscription, AnalyticsPropertyValue.subscriptionNone)
            }
        }
    }

    /**
     * A null argument keeps the current flag, so updateState(mySub = true) leaves lifetime as it
     * was.
     */
    private suspend fun MutableStateFlow<PurchaseState>.updateState(
        mySub: Boolean? = null,
        lifetime: Boolean? = null
    ) {
        PurchaseState(
            mySub = mySub ?: value.mySub,
            lifetime = lifetime ?: value.lifetime
        ).also {
            value = it
        }
    }

    /**
     * Returns the billing period of the last zero-priced phase found across all offers, parsed as
     * a Duration. A period that fails to parse is skipped, and a product with no subscription
     * offers or no free phase gives null.
     */
    fun ProductDetails.getSubscriptionTrialDuration(): Duration? {
        val offers = subscriptionOfferDetails ?: return null
        var trialDuration: Duration? = null
        for (offer in offers) {
            for (phase in offer.pricingPhases.pricingPhaseList) {
                // a free pricing phase is the trial period
                if (phase.priceAmountMicros == 0L) {
                    runCatching {
                        trialDuration = Duration.parse(phase.billingPeriod)
                    }
                }
            }
        }
        return trialDuration
    }

    /**
     * Attaches the offer token of the lowest-priced non-free subscription phase; one-time products
     * get no token. A USER_CANCELED result emits the product id on purchaseErrorEvents and then
     * calls cancelPurchase, inside GlobalScope because this function does not suspend.
     */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .apply {
                val priceModel = productDetails.getPriceModel()
                if (priceModel is SubscriptionPrice) {
                    setOfferToken(priceModel.offerToken)
                }
            }
            .build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            ErrorReporter.l()
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            GlobalScope.launch {
                purchaseErrorEvents.emit(productDetails.productId)
                cancelPurchase(productDetails)
            }
        }
    }

    /**
     * Scans every pricing phase of every offer and keeps the lowest or highest non-zero price
     * depending on mode; on a tie, the first one found stays. For phases of 4990000 and 2990000
     * micros, LOWEST picks 2990000 together with its offer's token. One-time products use their
     * single offer, and the result is null when there is no offer or only free phases.
     */
    fun ProductDetails.getPriceModel(mode: PriceSelectionMode = PriceSelectionMode.LOWEST): PriceModel? {
        var selected: PriceModel? = null
        if (productType == BillingClient.ProductType.INAPP) {
            val offer = oneTimePurchaseOfferDetails
            if (offer != null) {
                selected = InAppPrice(offer.priceAmountMicros.toDouble(), offer.priceCurrencyCode)
            }
        } else {
            val offers = subscriptionOfferDetails?.takeIf { it.isNotEmpty() }
            if (offers != null) {
                for (offer in offers) {
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        val candidate = SubscriptionPrice(
                            phase.priceAmountMicros.toDouble(),
                            phase.priceCurrencyCode,
                            offer.offerToken
                        )
                        // free phases are not a price to show or to pick
                        if (candidate.price == 0.0) continue
                        val current = selected
                        if (current != null) {
                            val better = when (mode) {
                                PriceSelectionMode.LOWEST -> candidate.price < current.price
                                PriceSelectionMode.HIGHEST -> candidate.price > current.price
                            }
                            if (!better) continue
                        }
                        selected = candidate
                    }
                }
            }
        }
        return selected
    }

    /**
     * Each disconnect starts one new connection attempt on the main dispatcher right away; the
     * outcome arrives in onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        connected = false
        scope.launch(Dispatchers.Main) {
            billingClient.startConnection(this@BillingManager)
        }
    }

    /**
     * Only an OK setup starts the sync; any other result leaves connected false and starts no new
     * attempt.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connected = true
            ErrorReporter.d()
            scope.launch(Dispatchers.IO) {
                processInAppPurchases()
                processSubscriptions()
            }
        }
    }

    /**
     * Runs on IO so that the suspending handlers can be called. Purchases are handled in list
     * order before the Apphud restore; a non-OK result, including a user cancellation, or a null
     * list does nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        scope.launch(Dispatchers.IO) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
                syncPurchasesWithApphud()
            }
        }
    }
}
