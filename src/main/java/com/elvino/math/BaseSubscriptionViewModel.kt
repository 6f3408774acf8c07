package com.elvino.math

import androidx.fragment.app.l
import androidx.lifecycle.viewModelScope
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFunnelEvent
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
    val savedStateHandle: cc7,
    ticketRepository: TicketRepositoryImpl
) : BaseViewModel() {

    abstract val tabs: List<TabUiState>
    abstract val items: List<SubscriptionUi>
    abstract val isLoading: Boolean

    init {
        settings.shouldShowSubscriptions = false
    }


    open fun dialogHost(): SubscriptionDialogHost? = null

    val result = MutableStateFlow<SubscriptionState>(IdleState)
    val resultFlow = result.asStateFlow()
    fun clearResult() {
        result.value = IdleState
    }

    /**
     * Lazy, so the abstract items is read after the subclass has set it up. flowOf emits that one
     * list once and never sees later changes.
     */
    val itemsFlow: Flow<List<SubscriptionUi>> by lazy { flowOf(items) }

    /**
     * Reads currentIndex, which starts at 0, against that single list.
     */
    suspend fun getCurrentItem(): SubscriptionUi? {
        val list = itemsFlow.first()
        return itemAtOrNull(currentIndex.value, list)
    }

    fun startSubscriptionFlow(host: l) {
        launchSubscription(host, SubscriptionFlowType.Subscription)
    }

    // Starts a new subscription funnel session and reports the screen show event
    fun trackScreenLaunch(sbsScreenLaunchSource: SbsScreenLaunchSource) {
        val type = SubscriptionFlowType.Subscription
        // Throws ClassCastException if any other AnalyticsUseCase implementation is injected.
        val useCase = analyticsUseCase as AnalyticsUseCaseImpl
        // The session fields must be set before the event is built, because the event reads them
        // back.
        useCase.sessionId.set(newSessionId())
        useCase.stepIndex.set(0)
        useCase.startTime.set(System.currentTimeMillis())
        useCase.flowType.set(type)
        useCase.launchSource.set(sbsScreenLaunchSource)
        // getAndIncrement gives this show event step 0 and the next event step 1. The elapsed time
        // is close to 0 ms.
        val event = SubscriptionFunnelEvent(
            type.flowName,
            SbsEvent.SubscriptionScreenShow,
            useCase.launchSource.get(),
            useCase.sessionId.get(),
            useCase.stepIndex.getAndIncrement(),
            System.currentTimeMillis() - useCase.startTime.get(),
            useCase.configVersion
        )
        useCase.tracker.logEvent(event)
    }

    fun launchSubscription(
        host: l,
        flowType: SubscriptionFlowType
    ) {
        viewModelScope.launch {

        }
    }

    fun trackSbsEvent(sbsEvent: SbsEvent) {
        analyticsUseCase.trackSbs(eventName = sbsEvent)
    }

    /**
     * Lazy and starts at 0.
     */
    private val currentIndex by lazy { MutableStateFlow(0) }

    fun saveCurrentItemIndex(i: Int) {
        savedStateHandle.e(i, CURRENT_ITEM_INDEX)
    }

    private val selectedIndex by lazy { MutableStateFlow(0) }
    fun getSelectedIndex(): StateFlow<Int> {
        return selectedIndex
    }

    companion object {
        private val CURRENT_ITEM_INDEX = "currentItemIndex"
    }


}
