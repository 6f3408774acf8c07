/*
 * Holds the sandbox's subscription, priority, source, balance and stage-URL state as LiveData,
 * derived from `settings.billingData2`. `init` syncs once and registers a settings listener that
 * re-derives everything on each change, and `onCleared` removes that listener. The five suspend
 * actions each wrap one `sandBoxManager` call: they turn loading on, run the call, turn loading
 * off and return its `Result` unchanged.
 */
package com.elvino.math.ui.sandbox

import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.PurchaseHandler
import com.elvino.math.SettingsStore
import com.elvino.math.SpacerMarker
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.SubscriptionSource
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.longOrZero
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class SandboxVM(
    val settings: UserPreferences,
    sandBoxManager: SpacerMarker,
    val priceManager: SettingsStore?,
    val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    /** The graph hands the sandbox purchase handler (provider 84) over as its SpacerMarker. */
    val sandBoxManager: PurchaseHandler = sandBoxManager as PurchaseHandler

    /**
     * Kept in a field so that `onCleared` can remove the same instance that `init` added.
     */
    private val settingsObserver: () -> Unit = {
        updateFromBilling(settings.billingData2)
    }

    val currentItemLive: MutableLiveData<SubscriptionItem> = MutableLiveData()
    /**
     * Uses `this.sandBoxManager` because the constructor parameter of the same name, typed
     * `SpacerMarker`, would otherwise be chosen. The value falls back to `NoSubscription` when
     * there is no priority info or no `productId` matches.
     */
    val priorityItemLive: MutableLiveData<SubscriptionItem> = MutableLiveData(
        settings.billingData2
            ?.priorityInfo
            ?.let { pi ->
                this.sandBoxManager.priorityItems.firstOrNull { it.productId == pi.productId }
            }
            ?: SubscriptionItem.NoSubscription
    )
    val sourceLive: MutableLiveData<SubscriptionSource> = MutableLiveData(SubscriptionSource.none)
    /**
     * This seed is replaced at once by `init`, which sets the balance from the billing data.
     */
    val balanceLive: MutableLiveData<Int?> = MutableLiveData(settings.coinsBalance)
    val selectedItemLive: MutableLiveData<SubscriptionItem?> = MutableLiveData(null)
    val pendingItemLive: MutableLiveData<SubscriptionItem?> = MutableLiveData(null)
    val devFlagLive: MutableLiveData<String?> = MutableLiveData(settings.stageUrl2)

    init {
        // sync once and then keep in sync:
        updateFromBilling(settings.billingData2)
        settings.changeListeners.add(settingsObserver)
    }

    suspend fun exitAfterDelay() {
        // Waits 1000 ms, then ends the process with exit code 0.
        delay(1_000)
        Runtime.getRuntime().exit(0)
    }

    suspend fun switchStage(id: Int): Result<Any?> {
        loadingDelegate.setLoading(true)
        // Loading is switched off only after the suspend call returns, so the indicator covers the
        // whole request.
        val result = sandBoxManager.switchStage(id)
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun addCoins(item: CoinsPurchaseItem): Result<Any?> {
        loadingDelegate.setLoading(true)
        val result = sandBoxManager.addCoins(item)
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun purchaseSubscription(item: SubscriptionItem): Result<Any?> {
        loadingDelegate.setLoading(true)
        val result = sandBoxManager.purchaseSubscription(item)
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun removeSubscription(item: SubscriptionItem): Result<Any?> {
        loadingDelegate.setLoading(true)
        val result = sandBoxManager.removeSubscription(item)
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun resetSubscriptions(): Result<Any?> {
        loadingDelegate.setLoading(true)
        val result = sandBoxManager.resetSubscriptions()
        loadingDelegate.setLoading(false)
        return result
    }

    /**
     * Central place to sync all LiveData from a given BillingDataV2.
     */
    private fun updateFromBilling(data: BillingDataV2?) {
        // -- subscription lookup: sandbox first, then the live subscription --
        val found = data?.takeIf { it.hasSubscription }?.let { billing ->
            billing.sandboxSubscription?.productId
                ?.let { productId -> sandBoxManager.subscriptions.firstOrNull { it.matches(productId) } }
                ?.apply {
                    expireTimeMillis = billing.sandboxSubscription?.let { it.expireAtMillis.longOrZero() }
                    // The source is set only when a sandbox item actually matched.
                    sourceLive.setValue(SubscriptionSource.sandbox)
                }
                ?: billing.subscription?.productId
                    ?.let { productId -> sandBoxManager.subscriptions.firstOrNull { it.matches(productId) } }
                    ?.apply {
                        expireTimeMillis = billing.subscription?.let { it.expireAtMillis.longOrZero() }
                        // For a match on the live subscription, the source comes from the billing
                        // data itself.
                        sourceLive.setValue(billing.source)
                    }
        }
        // nothing matched
        val current = found ?: SubscriptionItem.NoSubscription.also {
            // Reached when the data is null, has no subscription, or neither `productId` matched
            // any item.
            sourceLive.setValue(SubscriptionSource.none)
        }

        // push into LiveData
        balanceLive.setValue(data?.balance)
        currentItemLive.setValue(current)

        // compute priority
        priorityItemLive.setValue(
            settings.billingData2
                ?.priorityInfo
                ?.let { pi ->
                    sandBoxManager.priorityItems.firstOrNull { it.productId == pi.productId }
                } ?: SubscriptionItem.NoSubscription
        )
    }

    private fun SubscriptionItem.matches(prodId: String): Boolean =
        productId == prodId || productId.replace(".android", "") == prodId

    override fun onCleared() {
        super.onCleared()
        // Removing the listener stops settings changes from updating this cleared view model.
        settings.changeListeners.remove(settingsObserver)
    }
}
