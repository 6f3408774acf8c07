/*
 * Builds the coin-pack lists for a buy-coins screen and runs coin purchases. The lists come from
 * remote-config items, chosen by device price tier and a test flag, matched by product id against
 * the billing store's coin purchase items. The chosen pack index lives in SavedStateHandle, and
 * the purchase result lives in a state flow from which the add-coins events and the loaded state
 * are derived. Showing the screen resets shared session counters on the analytics tracker, which
 * later funnel events appear to read.
 */
package com.elvino.math.ui.buy_coins

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.elvino.math.AnalyticsTracker
import com.elvino.math.EventSink
import com.elvino.math.BaseViewModel
import com.elvino.math.BillingManager
import com.elvino.math.CoinPurchaseModel
import com.elvino.math.DevicePriceUseCase
import com.elvino.math.ErrorResult
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.CommonUtils2
import com.elvino.math.CoinsPurchaseModelsState
import com.elvino.math.IdleState
import com.elvino.math.LoadingState
import com.elvino.math.Success
import com.elvino.math.UIState
import com.elvino.math.UserPreferences
import com.elvino.math.TextData
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.common.analylics.billing.CoinsPurchaseFlowEvent
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.utils.storage.CoinPurchaseConfigItem
import com.elvino.math.data.model.utils.storage.CoinsScreenConfig
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BuyCoinsFragmentVM(
    val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    val billingManager: BillingManager,
    val savedStateHandle: SavedStateHandle,
    val settings: UserPreferences,
    val analyticsUseCase: AnalyticsTracker,
    val devicePriceUseCase: DevicePriceUseCase,
    val loadingDelegate: LoadingState,
) : BaseViewModel() {

    /**
     * Keeps only coin products from the store's purchases, and becomes an empty list when the
     * store has no purchases.
     */
    val purchaseItems: List<CoinsPurchaseItem> = billingManager.userStore.purchases?.filterIsInstance<CoinsPurchaseItem>() ?: emptyList()

    // Falls back to the built-in coin packs when no configured item matches a known purchase item
    val purchaseItemsForSubscribed: ArrayList<CoinPurchaseModel> = run {
        val fromConfig = buildItems(purchaseItems, loadCoinItems())
        // The fallback packs are still matched against the same config items, so when the config
        // list is empty this list stays empty too.
        if (fromConfig.isNotEmpty()) fromConfig
        else buildItems(
            listOf(
                CoinsPurchaseItem.Coin1,
                CoinsPurchaseItem.Coin3,
                CoinsPurchaseItem.Coin5,
                CoinsPurchaseItem.Coin10,
                CoinsPurchaseItem.Coin20,
                CoinsPurchaseItem.Coin40,
                CoinsPurchaseItem.Coin60,
                CoinsPurchaseItem.Coin120
            ), loadCoinItems()
        )
    }

    /**
     * Uses the discount config, the same way the subscribed list uses the coin config.
     */
    val purchaseItemsForNotSubscribed: ArrayList<CoinPurchaseModel> = run {
        val fromConfig = buildItems(purchaseItems, loadDiscountItems())
        if (fromConfig.isNotEmpty()) fromConfig
        else buildItems(
            listOf(
                CoinsPurchaseItem.CoinDiscount5,
                CoinsPurchaseItem.CoinDiscount40,
                CoinsPurchaseItem.CoinDiscount200
            ), loadDiscountItems()
        )
    }

    /**
     * Computed once at construction, and both branches read the same in-app flag that later
     * decides which list is shown.
     */
    val selectedIndex = run {
        val hasInApp = billingManager.userStore.hasInAppPurchases
        val items = if (!hasInApp) loadDiscountItems() else loadCoinItems()
        // Position of the first item flagged isDefault in the loaded config list, or 0 when none
        // is flagged; a flag on the third item gives 2.
        val defaultIndex = items.indexOfFirst { it.isDefault }.takeIf { it != -1 } ?: 0
        // Returns the value saved under this key when one exists, so a restored screen keeps its
        // selection; otherwise it starts at defaultIndex.
        savedStateHandle.getStateFlow("selected_item_index", defaultIndex)
    }

    /**
     * Holds IdleState, Success or ErrorResult, and only purchaseCoins and resetState write it.
     */
    val mutablePurchaseState = MutableStateFlow<UIState<Unit?>>(IdleState)

    val purchaseState = mutablePurchaseState.asStateFlow()

    /**
     * Setting Idle stops stateHolder from emitting until the next attempt ends, because it filters
     * out IdleState.
     */
    fun resetState() {
        mutablePurchaseState.value = IdleState
    }

    /**
     * Emits again on every index change, but the list itself does not depend on the index; the
     * in-app flag is read again on each emission.
     */
    val coinItemsFlow: Flow<List<CoinPurchaseModel>> = selectedIndex.map {
        if (!billingManager.userStore.hasInAppPurchases) purchaseItemsForNotSubscribed
        else purchaseItemsForSubscribed
    }

    /**
     * Shares upstream work only while there are collectors, and starts from an empty
     * CoinsPurchaseModelsState.
     */
    val uiState = coinItemsFlow.map { items ->
        CoinsPurchaseModelsState(items = items)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CoinsPurchaseModelsState())

    fun loadCoinItems(): List<CoinPurchaseConfigItem> {
        // Devices in the under-500 tier always use their own key; other devices read a boolean
        // flag that picks between the slider key and the default key.
        val items = if (devicePriceUseCase.isUnder500()) {
            val coinsScreenConfig: CoinsScreenConfig? =
                firebaseRemoteConfigRepository.getConfig(
                    CoinsScreenConfig::class.java,
                    "CoinsScreenConfig_DeviceUnder500Test"
                )
            coinsScreenConfig?.items
        } else {
            val test = firebaseRemoteConfigRepository.getConfig(
                Boolean::class.java,
                "CoinsScreenTest"
            ) ?: false
            val testKey =
                if (test) "CoinsScreenConfig_SliderScreen" else "CoinsScreenConfig"
            val coinsScreenConfig: CoinsScreenConfig? =
                firebaseRemoteConfigRepository.getConfig(CoinsScreenConfig::class.java, testKey)
            coinsScreenConfig?.items
        }
        // A missing config, or a config with no items, gives an empty list.
        return items ?: emptyList()
    }

    fun loadDiscountItems(): List<CoinPurchaseConfigItem> {
        // There is no test flag here, so only the price tier decides the key.
        val items = if (devicePriceUseCase.isUnder500()) {
            val configKey = "CoinsScreenConfig_Discount_DeviceUnder500Test"
            val coinsScreenConfig: CoinsScreenConfig? =
                firebaseRemoteConfigRepository.getConfig(CoinsScreenConfig::class.java, configKey)
            coinsScreenConfig?.items
        } else {
            val coinsScreenConfig: CoinsScreenConfig? =
                firebaseRemoteConfigRepository.getConfig(
                    CoinsScreenConfig::class.java,
                    "CoinsScreenConfig_Discount"
                )
            coinsScreenConfig?.items
        }
        return items ?: emptyList()
    }

    fun logScreenShow(coinsScreenLaunchSource: CoinsScreenLaunchSource) {
        // The cast throws ClassCastException unless the tracker also implements EventSink.
        val tracker = analyticsUseCase as EventSink
        // Starts a new purchase-flow session before logging the screen show
        val sessionId: AtomicReference<String> = tracker.sessionId
        // The fresh id, zero counter, start time and launch source are written to the tracker's
        // shared atomics, so events logged later can carry the same session values.
        sessionId.set(CommonUtils2.randomUuid())
        val eventIndex: AtomicInteger = tracker.eventIndex
        eventIndex.set(0)
        val sessionStartedAt: AtomicLong = tracker.sessionStartedAt
        sessionStartedAt.set(System.currentTimeMillis())
        val launchSource: AtomicReference<CoinsScreenLaunchSource> = tracker.launchSource
        launchSource.set(coinsScreenLaunchSource)
        // getAndIncrement gives this event index 0 and leaves 1 for the next event, and its
        // elapsed time is about 0 ms because the start time was set just above.
        val event = CoinsPurchaseFlowEvent(
            CoinsFlowEvent.BuyCoinsScreenShow,
            sessionId.get(),
            eventIndex.getAndIncrement(),
            System.currentTimeMillis() - sessionStartedAt.get(),
            launchSource.get(),
        )
        tracker.eventLogger.logEvent(event)
    }

    companion object {
        @JvmStatic
        suspend fun findSelectedItem(vm: BuyCoinsFragmentVM): CoinsPurchaseItem? {
            // The saved index is applied to the displayed list, which has already been filtered
            // and sorted, and the pack found there is matched back to its store product by id.
            val index = vm.selectedIndex.value
            val configItem =
                vm.coinItemsFlow.first().getOrNull(index)
            // Returns null when the index is outside the list or no store product shares the
            // pack's id.
            return if (configItem != null) {
                vm.purchaseItems.firstOrNull { configItem.productId == it.productId }
            } else {
                null
            }
        }

        @JvmStatic
        suspend fun purchaseCoins(
            vm: BuyCoinsFragmentVM,
            activity: Activity,
            item: CoinsPurchaseItem
        ) {
            // Loading stays on for the whole billing call and is turned off after either outcome.
            vm.loadingDelegate.setLoading(true)

            vm.billingManager.launchCoinsPurchase(activity, item)
                .onSuccess {
                    vm.mutablePurchaseState.value = Success(Unit)
                }
                .onFailure { exception ->
                    vm.mutablePurchaseState.value = when (exception.message) {
                        "UserCanceled" -> IdleState

                        else -> ErrorResult(exception.message?.let { TextData.TextString(it) })
                    }
                }

            vm.loadingDelegate.setLoading(false)
        }
    }

    // Maps enabled config items, in order, to display models priced from the matching purchase item
    fun buildItems(
        purchases: List<CoinsPurchaseItem>,
        configItems: List<CoinPurchaseConfigItem>,
    ): ArrayList<CoinPurchaseModel> =
        configItems
            .filter { it.enabled }
            .sortedBy { it.order }
            .mapNotNullTo(ArrayList()) { config ->
                val product = purchases.firstOrNull { it.productId == config.id }
                // A config item with no store product of the same id is dropped, so the result can
                // be shorter than the enabled config; enabled items with orders 3 and 1 come out
                // as 1 then 3.
                product?.let {
                    // Coin count, label and highlight come from the config, while price, price per
                    // coin and currency come from the store product.
                    CoinPurchaseModel(
                        productId = it.productId,
                        coins = config.coins,
                        label = config.label,
                        price = it.priceFloat.toString(),
                        pricePerCoin = it.pricePerCoin.toString(),
                        currencySymbol = it.currencySymbol,
                        isHighlighted = config.isDefault,
                        discountLabel = config.discountLabel,
                        labelColor = config.labelColor,
                    )
                }
            }

    // --- the coins dialogs' calls ---

    /** The dialog opened from [source]: its show event starts the coins funnel. */
    fun start(source: CoinsScreenLaunchSource) = logScreenShow(source)

    /** Coins a completed purchase adds: those of the selected pack. */
    val events: Flow<BuyCoinsEvent> = purchaseState.filterIsInstance<Success>().map {
        // Reads the pack at the current index on each Success; when the index is out of range it
        // adds 0 coins, and the count is converted to Float.
        BuyCoinsEvent.AddCoins((coinItemsFlow.first().getOrNull(selectedIndex.value)?.coins ?: 0).toFloat())
    }

    /** LOADED once a purchase attempt has ended, with whether it succeeded. */
    val stateHolder: Flow<State> = purchaseState.filter { it !is IdleState }.map { State.LOADED(it is Success) }
}
