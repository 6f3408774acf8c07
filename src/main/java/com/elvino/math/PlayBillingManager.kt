/*
 * Wraps the Play Billing client for the app's coin packs and subscriptions. It builds one
 * BillingClient, starts connecting as soon as the manager is constructed, and publishes the
 * connection state in connectionState; a collector launched in AppScope feeds each state to
 * BillingStateCollector. Callers should await init() before buying, because initJob finishes only
 * once continuation is resumed. For a purchase, connectBillingClient parks a coroutine in
 * clientFactory until purchasesUpdatedListener hands it Play's answer. The query helpers build
 * BillingFlowParams or fetch product details and purchases, and turn Play's response codes into
 * Result values, with BillingException on failure.
 */
package com.elvino.math

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.billing.BillingClientState
import com.elvino.math.data.model.main.billing.BillingException
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.PurchaseInfo
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.main.billing.subscriptionItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * The dependencies are exposed as public properties, so code that receives this manager can reach
 * the stores, analytics and sync objects through it.
 */
class PlayBillingManager(
    context: Context,
    override val userStore: UserPreferences,
    val billingRepository: BillingDataSync,
    val purchaseTypeDao: DatabaseDao3,
    val analyticsManager: AnalyticsManager,
    val sbsAnalytics: AnalyticsUseCase,
    val analytics: AnalyticsTracker,
    val subscriptionRepo: FirebaseRemoteConfigRepository,
    val remoteRepository: RemoteRepository,
    val billingDataSync: BillingDataSync2
) : BillingManager {

    /** Resumed by BillingStateCollector once the connection settled (and, when connected, the loaders ran). */
    @Volatile
    var continuation: Continuation<Unit>? = null
    /**
     * Starts at Connecting, and stateListener moves it to Connected, Unavailable, Error or
     * Disconnected. Being a StateFlow, it does not emit a value equal to the current one again, so
     * setting the same state twice reaches the collector once.
     */
    override val connectionState = MutableStateFlow(BillingClientState.Connecting)

    init {
        BooleanBox().value = true
    }

    /** Hands Play's answer to a purchase flow to the flow waiting in connectBillingClient, if any. */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        val callback = clientFactory ?: return@PurchasesUpdatedListener
        clientFactory = null
        callback.onPurchasesUpdated(result, purchases)
    }

    /**
     * Built once per manager with purchasesUpdatedListener, so every purchase flow launched on
     * this client reports back through that listener. enablePendingPurchases lets Play return
     * purchases that are still pending.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()
    /**
     * Holds at most one waiting purchase callback, and a second connectBillingClient before Play
     * answers overwrites the first. It is volatile because Play's listener and the IO coroutines
     * may touch it from different threads.
     */
    @Volatile
    private var clientFactory: ProductCallback? = null

    /** Sets connectionState from Play's answer to startConnection (BillingInitTask). */
    val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // For example, BILLING_UNAVAILABLE maps to Unavailable, while SERVICE_UNAVAILABLE or
            // any other non-OK code falls through to Error.
            connectionState.value = when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> BillingClientState.Connected
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingClientState.Unavailable
                else -> BillingClientState.Error
            }
        }

        // Play calls this when the service connection drops after setup. The Disconnected value is
        // left for BillingStateCollector to act on.
        override fun onBillingServiceDisconnected() {
            connectionState.value = BillingClientState.Disconnected
        }
    }

    /**
     * Launched during construction, so initialization starts as soon as the manager is built. It
     * completes when BillingStateCollector resumes the continuation.
     */
    val initJob = AppScope.scope.async {
        BillingInitTask(this@PlayBillingManager)()
    }

    init {
        // This block runs after initJob has started, so the connection may already have a state by
        // then. Collecting a StateFlow delivers its current value first, so the latest state still
        // reaches BillingStateCollector, though intermediate states may be skipped.
        AppScope.scope.launch {
            // FlowCollectionTask's step: each connection state goes to BillingStateCollector.
            connectionState.collect(BillingStateCollector(this@PlayBillingManager))
        }
    }

    /**
     * Waits for the first connection attempt to settle. The Boolean comes from userStore, not from
     * connectionState, so it does not report whether the connection succeeded.
     */
    override suspend fun init(): Boolean {
        initJob.await()
        return userStore.hasSubscription()
    }

    /**
     * An already-acknowledged purchase succeeds without calling Play. Otherwise OK gives
     * success(true), any other code gives a BillingException carrying Play's result, and an
     * exception thrown by the call is logged and returned as a failure rather than rethrown.
     */
    suspend fun acknowledgeInAppPurchase(purchase: Purchase): Result<Boolean> {
        return try {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val billingResult = billingClient.acknowledgePurchase(params)
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Result.failure(BillingException(billingResult))
                } else {
                    Result.success(true)
                }
            } else {
                Result.success(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
    }

    /**
     * Suspends until ProductCallback resumes the continuation with Play's answer to the purchase
     * flow just launched. The callback is kept in clientFactory.
     */
    suspend fun connectBillingClient() = suspendCancellableCoroutine<Result<List<Purchase>?>> { continuation ->
        // Nothing to undo: ProductCallback leaves a cancelled flow alone.
        continuation.invokeOnCancellation { }
        // This must be set before Play answers the launched flow. An answer that finds
        // clientFactory null is dropped by purchasesUpdatedListener, and this coroutine would then
        // wait until it is cancelled.
        clientFactory = ProductCallback(continuation)
    }

    /**
     * Coin packs are consumed (not only acknowledged) so they can be bought again. The name is kept
     * from the original code although it consumes.
     */
    suspend fun acknowledgeSubscriptionPurchase(purchase: Purchase): Result<Boolean> {
        // Uses the same result handling as acknowledgeInAppPurchase, but reads the response code
        // from the ConsumeResult's billingResult.
        return try {
            if (!purchase.isAcknowledged) {
                val params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val consumeResult = billingClient.consumePurchase(params)
                if (consumeResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Result.failure(BillingException(consumeResult.billingResult))
                } else {
                    Result.success(true)
                }
            } else {
                Result.success(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
    }

    /**
     * Asks Play about a single product and returns its details, or null when Play's list is null
     * or empty. Callers therefore treat null as an id that Play could not supply.
     */
    private suspend fun queryProductDetails(productType: String, productId: String) =
        billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                )
                .build()
        ).productDetailsList?.firstOrNull()

    suspend fun queryCoinProductDetails(item: CoinsPurchaseItem): BillingFlowParams? {
        // A null here means there is nothing to launch, and the caller receives null instead of
        // params.
        val details = queryProductDetails(BillingClient.ProductType.INAPP, item.productId) ?: return null
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        detailsParams.setProductDetails(details)

        // Without one-time offer details, offerToken stays unset.
        val offers = details.oneTimePurchaseOfferDetails
        if (offers != null) {
            detailsParams.setOfferToken(details.oneTimePurchaseOfferDetails!!.offerToken)
        }

        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsParams.build()))
            .build()
    }

    suspend fun buildSubscriptionParams(y: SubscriptionItem): BillingFlowParams? {
        // Returns null, like the coin variant, when Play has no details for the product id.
        val details = queryProductDetails(BillingClient.ProductType.SUBS, y.productId) ?: return null
        val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        detailsParams.setProductDetails(details)

        val offers = details.oneTimePurchaseOfferDetails
        if (offers != null) {
            detailsParams.setOfferToken(details.oneTimePurchaseOfferDetails!!.offerToken)
        }

        // setOfferToken keeps only the last value set, so the token used for the flow is the
        // item's offerToken, whatever the one-time branch above set.
        val offerToken = y.offerToken
        detailsParams.setOfferToken(offerToken)

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(detailsParams.build()))

        // Outside a trial, the stored subscription is replaced by the new one
        if (userStore.billingData2 != null &&
            userStore.billingData2?.subscriptionInfo?.android?.isTrial == false
        ) {
            // A null or blank sbsSku leaves out the update params, so the flow is launched as a
            // new subscription rather than a replacement.
            val sku = userStore.sbsSku.value as String?
            if (sku != null) {
                val oldPurchase = sku.takeUnless { it.isBlank() }

                if (oldPurchase != null) {
                    flowParams.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldPurchase)
                            // Replacement mode 2 (CHARGE_PRORATED_PRICE), as in the original code.
                            .setSubscriptionReplacementMode(2)
                            .build()
                    )
                }
            }
        }

        return flowParams.build()
    }

    /** The details of the products [list] of type [s]; BatchTranslateRequest fails on none. */
    suspend fun runOnIoDispatcher(s: String, list: List<String>) =
        withContext(Dispatchers.IO) {
            BatchTranslateRequest(this@PlayBillingManager, s, list)()
        }

    /**
     * The user's active subscriptions from Play, waiting at most 30 s. A client that is not ready
     * answers SERVICE_DISCONNECTED.
     */
    suspend fun queryExistingSubscriptions(): Result<List<Purchase>> {
        if (!billingClient.isReady) {
            return Result.failure(
                BillingException(
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                        .build()
                )
            )
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        // withTimeoutOrNull cancels the query after 30000 ms and yields null. That null becomes a
        // built SERVICE_TIMEOUT result, so callers get the same BillingException shape as for a
        // Play error.
        val result = withTimeoutOrNull(30000L) { billingClient.queryPurchasesAsync(params) }
            ?: return Result.failure(
                BillingException(
                    BillingResult.newBuilder()
                        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_TIMEOUT)
                        .build()
                )
            )
        return if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Result.failure(BillingException(result.billingResult))
        } else {
            // On OK, the purchases list from Play is passed on as is, and an empty list still
            // counts as success.
            Result.success(result.purchasesList)
        }
    }

    /**
     * Expands each purchase into one PurchaseInfo per unit. For example, quantity 3 gives three
     * entries sharing the same Purchase, quantity 1 or less gives one, and a null list gives an
     * empty ArrayList.
     */
    fun toPurchaseInfos(list: List<Purchase>?): ArrayList<PurchaseInfo> {
        val result = ArrayList<PurchaseInfo>()

        list?.forEach { purchase ->
            val quantity = purchase.quantity
            if (quantity <= 1) {
                result.add(PurchaseInfo(purchase))
            } else {
                for (i in 0 until purchase.quantity) {
                    result.add(PurchaseInfo(purchase))
                }
            }
        }

        return result
    }

    /**
     * Sends the device record with [info]'s purchase to the push server (BillingDataSync2), when
     * the app holds a push token.
     */
    suspend fun trackPurchase(info: PurchaseInfo) {
        // A null or blank token ends the call without sending anything, and without an error.
        val pushToken = userStore.pushToken?.takeUnless { it.isBlank() } ?: return
        billingDataSync.register(pushToken, info.purchase)
    }

    /**
     * Runs the coin flow on Dispatchers.IO and passes it the coroutine scope of that context. The
     * flow's Result is returned unchanged.
     */
    override suspend fun launchCoinsPurchase(activity: Activity, item: CoinsPurchaseItem): Result<Any?> =
        withContext(Dispatchers.IO) {
            CoinsPurchaseFlow(this@PlayBillingManager, item, activity)(this)
        }

    override suspend fun launchSubscriptionPurchase(
        activity: Activity,
        item: SubscriptionItem,
        type: SubscriptionFlowType
    ): Result<Any?> = withContext(Dispatchers.IO) {
        // Works like launchCoinsPurchase, and also passes the flow type on to the subscription
        // flow.
        SubscriptionPurchaseFlow(this@PlayBillingManager, item, activity, type)(this)
    }

    override suspend fun fetchPurchases(): Result<Any?> = withContext(Dispatchers.IO) {
        // Restoring is handed to RestorePurchasesContinuation on Dispatchers.IO, the same way as
        // the two purchase launchers.
        RestorePurchasesContinuation(this@PlayBillingManager)(this)
    }

    companion object {
        /**
         * Subscription ids used by subscriptionOffers when the AndroidPrices config gives no item
         * list.
         */
        val subscriptionProductIds = listOf(
            "com.elvino.math.android.week.10usd.nt",
            "com.elvino.math.android.week.high.10usd",
            "com.elvino.math.android.week.5usd.nt",
            "com.elvino.math.android.week.5usd",
            "com.elvino.math.week",
            "com.elvino.math.android.week.new",
            "com.elvino.math.android.week.highprice",
            "com.elvino.math.android.newyear",
            "com.elvino.math.android.new3month",
            "com.elvino.math.android.newmonthly",
            "com.elvino.math.android.year.trial",
            "com.elvino.math.android.priority.w.nt",
            "com.elvino.math.android.priority.week",
            "com.elvino.math.android.month.discount",
        )

        /**
         * One-time product ids, the in-app counterpart of subscriptionProductIds.
         */
        val coinProductIds = listOf(
            "com.elvino.math.android.onetimesolution",
            "math.android.coins.low.group_b.1",
            "com.elvino.math.android.3coins",
            "math.android.coins.low.group_b.3",
            "com.elvino.math.android.5coins",
            "math.android.coins.low.group_b.5",
            "com.elvino.math.android.7coins",
            "math.android.coins.low.group_b.8",
            "com.elvino.math.android.10coins",
            "math.android.coins.low.group_b.10",
            "com.elvino.math.android.20coins",
            "math.android.coins.low.group_b.20",
            "com.elvino.math.android.40coins",
            "math.android.coins.low.group_b.40",
            "com.elvino.math.android.60coins",
            "math.android.coins.low.group_b.60",
            "com.elvino.math.android.120coins",
            "math.android.coins.low.group_b.120",
            "com.elvino.math.android.5coins.discount",
            "math.android.coins.low.group_b.5.discount",
            "com.elvino.math.android.40coins.discount",
            "math.android.coins.low.group_b.40.discount",
            "com.elvino.math.android.200coins.discount",
            "math.android.coins.low.group_b.200.discount",
        )
    }

    // profile: the offers of the profile screen's premium row.

    /**
     * Asks Play for the subscriptions that loadSubscriptions loads (the AndroidPrices ids, else
     * subscriptionProductIds) and gives their first offers, without storing them; empty when Play
     * answers none or fails.
     */
    override suspend fun subscriptionOffers(): List<SubscriptionItem> {
        val prices = subscriptionRepo.getConfig(com.elvino.math.data.model.utils.storage.Prices::class.java, "AndroidPrices")
        // Only a missing config or a null items list falls back to subscriptionProductIds. For
        // example, a config whose items are all of another type gives an empty id list, not the
        // fallback.
        val productIds = prices?.items?.mapNotNull {
            it.takeIf { it.type == com.elvino.math.data.model.utils.storage.PriceItemType.Subscription }?.id
        } ?: subscriptionProductIds
        // A failed request and an empty answer both end as an empty list. mapNotNull also drops
        // any details whose subscriptionItem is null.
        return runOnIoDispatcher(BillingClient.ProductType.SUBS, productIds).getOrNull()
            ?.productDetailsList.orEmpty()
            .mapNotNull { it.subscriptionItem }
    }
}
