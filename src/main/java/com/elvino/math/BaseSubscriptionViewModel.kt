package com.elvino.math

import androidx.fragment.app.FragmentActivity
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
import kotlinx.coroutines.flow.asStateFlow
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
    val itemsFlow: Flow<List<SubscriptionListItemDTO>> by lazy {
        // A configured plan is listed when it is enabled and one of the screen's tabs sells it.
        flowOf(
            items.filter { it.enabled }
                .sortedBy { it.position }
                .mapNotNull { config ->
                    tabs.firstOrNull { it.productId == config.id }
                        ?.let { SubscriptionListItemDTO(it, config, config.isDefault) }
                }
        )
    }

    /**
     * Reads currentIndex, which starts at 0, against that single list.
     */
    suspend fun getCurrentItem(): SubscriptionListItemDTO? {
        val list = itemsFlow.first()
        return list.getOrNull(currentIndex.value)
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
    private val currentIndex by lazy { savedStateHandle.getStateFlow(CURRENT_ITEM_INDEX, 0) }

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


}
