package com.elvino.math

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFunnelEvent
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.SubscriptionConfigItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Subclasses supply tabs, items and isLoading. Constructing any subclass clears
 * settings.shouldShowSubscriptions.
 */
abstract class BaseSubscriptionViewModel(
    val settings: UserPreferences,
    val billingManager: BillingManager,
    val analyticsUseCase: AnalyticsUseCase,
    val loadingDelegate: LoadingDelegate,
    val savedStateHandle: SavedStateHandle,
    ticketRepository: TicketRepositoryImpl
) : BaseViewModel() {

    abstract val tabs: List<SubscriptionItem>
    abstract val items: List<SubscriptionConfigItem>
    abstract val isLoading: Boolean

    init {
        // UserPreferences has no setter for this flag; its delegate takes the value (the property argument is unused).
        settings.shouldShowSubscriptions.setValue(UserPreferences::shouldShowSubscriptions, settings, false)
    }


    open fun getDialogHost(): DialogHosts? = null

    val result = MutableStateFlow<SubscriptionState>(IdleState)
    val resultFlow = result.asStateFlow()
    fun clearResult() {
        result.value = IdleState
    }

    /**
     * Lazy, so the abstract items is read after the subclass has set it up. flowOf emits that one
     * list once and never sees later changes.
     */
    val itemsFlow: Flow<List<SubscriptionConfigItem>> by lazy { flowOf(items) }

    /**
     * Reads currentIndex, which starts at 0, against that single list.
     */
    suspend fun getCurrentItem(): SubscriptionListItemDTO? {
        val list = itemsFlow.first()
        return itemAtOrNull(currentIndex.value, list)
    }

    /** The configured plan at [index] with the tab that sells it; null when there is none. */
    private fun itemAtOrNull(index: Int, list: List<SubscriptionConfigItem>): SubscriptionListItemDTO? {
        val config = list.getOrNull(index) ?: return null
        val item = tabs.firstOrNull { it.productId == config.id } ?: return null
        return SubscriptionListItemDTO(item, config, true)
    }

    fun startSubscriptionFlow(host: FragmentActivity) {
        launchSubscription(host, SubscriptionFlowType.Subscription)
    }

    // Starts a new subscription funnel session and reports the screen show event
    fun trackScreenLaunch(sbsScreenLaunchSource: SbsScreenLaunchSource) {
        val type = SubscriptionFlowType.Subscription
        // Throws ClassCastException if any other AnalyticsUseCase implementation is injected.
        val useCase = analyticsUseCase as SubscriptionFunnelTracker
        // The session fields must be set before the event is built, because the event reads them
        // back.
        useCase.screenId.set(CommonUtils2.randomUuid())
        useCase.eventCounter.set(0)
        useCase.startTime.set(System.currentTimeMillis())
        useCase.flowType.set(type)
        useCase.launchSource.set(sbsScreenLaunchSource)
        // getAndIncrement gives this show event step 0 and the next event step 1. The elapsed time
        // is close to 0 ms.
        val event = SubscriptionFunnelEvent(
            type.flowName,
            SbsEvent.SubscriptionScreenShow,
            useCase.launchSource.get() as SbsScreenLaunchSource,
            useCase.screenId.get() as String,
            useCase.eventCounter.getAndIncrement(),
            System.currentTimeMillis() - useCase.startTime.get(),
            useCase.configVersion
        )
        useCase.analytics.logEvent(event)
    }

    fun launchSubscription(
        host: FragmentActivity,
        flowType: SubscriptionFlowType
    ) {
        viewModelScope.launch {
            SubscriptionPurchaseLambda(this@BaseSubscriptionViewModel, host, flowType)(this)
        }
    }

    fun trackSbsEvent(sbsEvent: SbsEvent) {
        analyticsUseCase.trackEvent(sbsEvent)
    }

    /**
     * Lazy and starts at 0.
     */
    private val currentIndex by lazy { MutableStateFlow(0) }

    fun saveCurrentItemIndex(i: Int) {
        savedStateHandle[CURRENT_ITEM_INDEX] = i
    }

    private val selectedIndex by lazy { MutableStateFlow(0) }
    fun getSelectedIndex(): StateFlow<Int> {
        return selectedIndex
    }

    companion object {
        private val CURRENT_ITEM_INDEX = "currentItemIndex"
    }



    // --- paywall screen actions: the screens' plan list, selection, Continue, restore, close ---

    /** The terms link of the paywalls. */
    val repository = SubscriptionTerms

    private val screenActions = MutableSharedFlow<SubscriptionScreenEvent>(extraBufferCapacity = 8)
    private val reloads = MutableStateFlow(0)

    /**
     * The enabled plans of this screen's tabs, in their configured order; the one the user last
     * tapped (saveCurrentItemIndex) is selected.
     */
    val selectableItems: Flow<List<SubscriptionListItemDTO>> by lazy {
        combine(reloads, savedStateHandle.getStateFlow(CURRENT_ITEM_INDEX, 0)) { _, index ->
            items.filter { it.enabled }
                .sortedBy { it.position }
                .mapNotNull { config -> tabs.firstOrNull { it.productId == config.id }?.let { it to config } }
                .mapIndexed { i, (item, config) -> SubscriptionListItemDTO(item, config, i == index) }
        }
    }

    /** The plan list, then each action the screen must run or the close it must do. */
    val dispatcher: Flow<SubscriptionScreenEvent?> by lazy {
        merge(selectableItems.map { SubscriptionScreenEvent.Items(it) }, screenActions)
    }

    /** Reads the plans again. */
    fun loadProducts() {
        reloads.value++
    }

    fun onSubscriptionTapped(item: SubscriptionListItemDTO) {
        viewModelScope.launch {
            val index = selectableItems.first().indexOfFirst { it.subscriptionConfigItem.id == item.subscriptionConfigItem.id }
            if (index >= 0) saveCurrentItemIndex(index)
        }
    }

    /** Continue: the purchase of the current plan, which needs the activity for the Play sheet. */
    fun onCtaSubscription() {
        screenActions.tryEmit(SubscriptionScreenEvent.Launch { startSubscriptionFlow(it) })
    }

    fun onRestorePurchases() {
        trackSbsEvent(SbsEvent.RestoreClicked)
        screenActions.tryEmit(SubscriptionScreenEvent.Launch { activity ->
            viewModelScope.launch { purchaseSubscriptionCoroutine(activity) }
        })
    }

    /** The terms page, from a view that has no fragment at hand (the AI paywall's secure hint). */
    fun onTermsRequested() {
        screenActions.tryEmit(SubscriptionScreenEvent.Launch { activity ->
            activity.findNavController(R.id.nav_host_fragment).navigate(R.id.policyFragment, bundleOf("showTerms" to true))
        })
    }

    fun onCloseSubscription() {
        trackSbsEvent(SbsEvent.SkipClicked)
        screenActions.tryEmit(SubscriptionScreenEvent.Close)
    }

    fun onBackPressed() {
        trackSbsEvent(SbsEvent.SubscriptionScreenClosed)
        screenActions.tryEmit(SubscriptionScreenEvent.Close)
    }
}
