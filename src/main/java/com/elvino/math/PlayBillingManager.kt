package com.elvino.math

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.billing.BillingClientState
import com.elvino.math.data.model.main.billing.BillingException
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.PurchaseInfo
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzm
import com.google.android.gms.internal.play_billing.zzu
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PlayBillingManager(
    context: Context,
    private val userStore: UserPreferences,
    private val analytics: BillingDataSync,
    private val reporter: DatabaseDao3,
    private val authRepo: AnalyticsManager,
    private val productRepo: AnalyticsUseCase,
    private val errorTracker: AnalyticsTracker,
    private val subscriptionRepo: FirebaseRemoteConfigRepository,
    private val configRepo: RemoteRepository,
    private val featureFlags: BillingDataSyncProvider
) : BillingManager {

    private var continuation: Continuation<*>? = null
    private val connectionState = StateHolders.create(BillingClientState.Connecting)

    init {
        BooleanBox().value = true
    }

    /**
     * Property initializers and init blocks run in declaration order, so the billing client exists
     * before either launched task starts.
     */
    private val billingClient = BillingConnection(context, BillingClientListener(this, 25))
    private var clientFactory: FactoryProvider? = null
    private val purchasesUpdatedListener = PurchasesUpdateListener(this)
    /**
     * Launched during construction, so initialization starts as soon as the manager is built.
     */
    private val initJob = AppScope.scope.launch {
        BillingInitTask(this@PlayBillingManager)
    }

    init {
        AppScope.scope.launch {
            FlowCollectionTask(this@PlayBillingManager)
        }
    }

    /**
     * Already-acknowledged purchases succeed without a client call. A response code other than 0
     * (OK) becomes a BillingException in a failed Result. Thrown exceptions are logged and
     * returned as a failure, never rethrown.
     */
    private suspend fun acknowledgeInAppPurchase(purchase: Purchase): Result<Boolean> {
        return try {
            val acknowledged = purchase.isAcknowledged()
            if (!acknowledged) {
                val token = purchase.purchaseToken
                if (token != null) {
                    val params = PurchaseAcknowledgement()
                    params.purchaseToken = token
                    val billingResult = AppUtils.acknowledgePurchase(billingClient, params)
                    if (billingResult.responseCode != 0) {
                        val error = BillingException(billingResult)
                        Result.failure(error)
                    } else {
                        Result.success(true)
                    }
                } else {
                    // This throw is caught below, so a missing token ends as a logged failure
                    // Result.
                    val error = IllegalArgumentException("Purchase token must be set")
                    throw error
                }
            } else {
                Result.success(true)
            }
        } catch (e: Exception) {
            ErrorLogger.instance.e(e)
            Result.failure(e)
        }
    }

    /**
     * Suspends until ProductCallback resumes the continuation. The factory holding that callback
     * is kept in clientFactory.
     */
    private suspend fun connectBillingClient() = suspendCancellableCoroutine<Result<Unit>> { continuation ->
        continuation.invokeOnCancellation(KeyFilters.onCancelled)
        clientFactory = FactoryProvider(this@PlayBillingManager, ProductCallback(continuation))
    }

    private suspend fun acknowledgeSubscriptionPurchase(purchase: Purchase): Result<Boolean> {
        return try {
            val acknowledged = purchase.isAcknowledged()
            if (!acknowledged) {
                val token = purchase.purchaseToken
                if (token != null) {
                    val params = ThreadContextSentinel(1)
                    params.purchaseToken = token
                    // This path consumes the token through consumePurchase rather than calling
                    // acknowledgePurchase.
                    val consumeResult = AppUtils.consumePurchase(billingClient, params)
                    if (consumeResult.response.responseCode != 0) {
                        val error = BillingException(consumeResult.response)
                        Result.failure(error)
                    } else {
                        Result.success(true)
                    }
                } else {
                    val error = IllegalArgumentException("Purchase token must be set")
                    throw error
                }
            } else {
                Result.success(true)
            }
        } catch (e: Exception) {
            ErrorLogger.instance.e(e)
            Result.failure(e)
        }
    }

    private suspend fun queryCoinProductDetails(item: CoinsPurchaseItem): PurchaseFlowParams? {
        val queryParams = MultiKindDelegate()

        val productParams = MessageFlowSource()
        productParams.productType = "inapp"
        productParams.productId = item.productId

        queryParams.setProducts(listOf(productParams.build()))

        val query = PurchaseHistoryWrapper(queryParams)
        val detailsResult = AppUtils.queryProductDetails(billingClient, query)
        val detailsList = detailsResult.productDetailsList
        // Only the first returned product is used. A null or empty list gives null, and no
        // purchase flow is built.
        val details = if (detailsList != null) CollectionUtils.firstOrNull(detailsList) else null

        return if (details != null) {
            val flowParams = RequestController()
            val detailsParams = FactoryProvider()
            detailsParams.productDetails = details

            // Without one-time offer details, offerToken stays unset and the second check below
            // receives null.
            val offers = details.oneTimeOfferDetails()
            if (offers != null) {
                detailsParams.offerToken = details.oneTimeOfferDetails()!!.offerToken
            }

            zzm.zzc(
                detailsParams.productDetails,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            zzm.zzc(
                detailsParams.offerToken,
                "offerToken is required for constructing ProductDetailsParams."
            )

            val paramsList = listOf(ProductOfferParams(detailsParams))
            flowParams.productDetails = ArrayList(paramsList)
            flowParams.buildParams()
        } else {
            null
        }
    }

    private suspend fun buildSubscriptionParams(y: SubscriptionItem): PurchaseFlowParams? {
        val queryParams = MultiKindDelegate()

        val productParams = MessageFlowSource()
        productParams.productType = "subs"
        productParams.productId = y.productId

        queryParams.setProducts(listOf(productParams.build()))

        val query = PurchaseHistoryWrapper(queryParams)
        val detailsResult = AppUtils.queryProductDetails(billingClient, query)
        val detailsList = detailsResult.productDetailsList
        val details = if (detailsList != null) CollectionUtils.firstOrNull(detailsList) else null

        return if (details != null) {
            val flowParams = RequestController()
            val detailsParams = FactoryProvider()
            detailsParams.productDetails = details

            val offers = details.oneTimeOfferDetails()
            if (offers != null) {
                detailsParams.offerToken = details.oneTimeOfferDetails()!!.offerToken
            }

            // The item's offer token always overwrites any one-time token set just above.
            val offerToken = y.offerToken
            detailsParams.offerToken = offerToken

            zzm.zzc(
                detailsParams.productDetails,
                "ProductDetails is required for constructing ProductDetailsParams."
            )
            zzm.zzc(
                detailsParams.offerToken,
                "offerToken is required for constructing ProductDetailsParams."
            )

            val paramsList = listOf(ProductOfferParams(detailsParams))
            flowParams.productDetails = ArrayList(paramsList)

            // Outside a trial, the stored subscription is replaced by the new one
            if (userStore.billingData2 != null &&
                userStore.billingData2?.subscriptionInfo?.android?.isTrial == false
            ) {
                // The stored SKU may be absent, and a blank value is treated the same as absent.
                val sku = ComposeHelpers.getStateValue(userStore.sbsSku) as String?
                if (sku != null) {
                    val oldPurchase = sku.takeUnless { StringUtils.isBlank(it) }

                    if (oldPurchase != null) {
                        // Either the old purchase or an external transaction id must be given, not both
                        val hasOldPurchase = !(TextUtils.isEmpty(oldPurchase) && TextUtils.isEmpty(null))
                        // The external id is fixed to null here, so this is always false. A
                        // non-blank oldPurchase therefore passes both checks below.
                        val hasExternalTransactionId = !TextUtils.isEmpty(null)
                        if (hasOldPurchase && hasExternalTransactionId) {
                            throw IllegalArgumentException(
                                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                            )
                        }
                        if (!hasOldPurchase && !hasExternalTransactionId) {
                            throw IllegalArgumentException(
                                "Old SKU purchase information(token/id) or original external transaction id must be provided."
                            )
                        }

                        val params = OldPurchaseHolder(null)
                        params.purchaseToken = oldPurchase
                        // These mode values are copied unchanged into the replacement params
                        // below.
                        params.replacementMode = 2
                        params.prorationMode = 0
                        params.externalTransactionId = null

                        val subParams = SubscriptionReplaceParams()
                        // Never null here, because it was assigned from the non-blank oldPurchase.
                        subParams.purchaseToken = params.purchaseToken as String
                        subParams.replacementMode = params.replacementMode
                        subParams.prorationMode = params.prorationMode

                        val externalTransactionId = params.externalTransactionId as String?
                        subParams.externalTransactionId = externalTransactionId
                        flowParams.builder = subParams
                    }
                }
            }

            flowParams.buildParams()
        } else {
            null
        }
    }

    private suspend fun runOnIoDispatcher(s: String, list: List<String>) =
        withContext(Dispatchers2.io) {
            BatchTranslateRequest(this@PlayBillingManager, s, list)
        }

    private suspend fun queryExistingSubscriptions(): Any? {
        val deferred = AwaitFactory.newDeferred()
        val handler = PurchaseResponseHandler(deferred)
        val client = billingClient
        val productType = "subs"

        // Every early-failure branch completes the deferred through the handler, so awaitResult
        // below never waits on a query that was not started.
        if (!client.isReady()) {
            client.eventLogger.log(AnalyticsLogger2.createEvent(2, 9, BillingResults.serviceDisconnected))
            handler.onResponse(BillingResults.serviceDisconnected, zzu.zzk())
        } else {
            if (TextUtils.isEmpty(productType)) {
                zzb.zzj("BillingClient", "Please provide a valid product type.")
                client.eventLogger.log(AnalyticsLogger2.createEvent(50, 9, BillingResults.emptyProductType))
                handler.onResponse(BillingResults.emptyProductType, zzu.zzk())
            } else if (client.executeAsync(
                    BillingQueryTask(client, productType, handler, 0),
                    30000L,
                    TimeoutCallback(client, handler, 17),
                    client.handler()
                ) == null
            ) {
                // A null return means the task was not scheduled, so the client's current
                // connection result is reported instead.
                val currentResult = client.connectionStateResult()
                client.eventLogger.log(AnalyticsLogger2.createEvent(25, 9, currentResult))
                handler.onResponse(currentResult, zzu.zzk())
            }
        }

        return deferred.awaitResult()
    }

    /**
     * Expands multi-quantity purchases: quantity 3 yields three PurchaseInfo entries for the same
     * purchase. Quantity 0 or 1 yields one entry, and a null list yields an empty result.
     */
    private fun toPurchaseInfos(list: List<Purchase>?): ArrayList<PurchaseInfo> {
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
     * The purchase flow runs on the IO dispatcher; the caller's context is restored when it
     * returns.
     */
    override suspend fun launchCoinsPurchase(activity: Activity, item: CoinsPurchaseItem) =
        withContext(Dispatchers2.io) {
            CoinsPurchaseFlow(this@PlayBillingManager, item, activity)
        }

    override suspend fun launchSubscriptionPurchase(
        activity: Activity,
        item: SubscriptionItem,
        type: SubscriptionFlowType
    ) = withContext(Dispatchers2.io) {
        SubscriptionPurchaseFlow(this@PlayBillingManager, item, activity, type)
    }

    /**
     * Restoration runs on the IO dispatcher, like the purchase flows.
     */
    override suspend fun fetchPurchases() = withContext(Dispatchers2.io) {
        RestorePurchasesContinuation(this@PlayBillingManager)
    }

    companion object {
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

}
