/*
 * Backs the discounted priority paywall. It fixes the two discounted weekly priority plans as tabs
 * and reads the listed items from remote config. It also exposes the base class's selectable items
 * both raw, as products, and reduced to the selected plan, as state. Purchases go through the base
 * launchSubscription with the priority flow type, and confirming the close bumps a stored counter.
 */
package com.elvino.math.ui.priority.discount

import com.elvino.math.AnalyticsUseCase
import com.elvino.math.BaseSubscriptionViewModel
import com.elvino.math.BillingManager
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.LoadingDelegate
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.SubscriptionScreenConfig
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.elvino.math.SubscriptionListItemDTO
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PriorityDiscountFragmentVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    settingsRepository: UserPreferences,
    analyticsUseCase: AnalyticsUseCase,
    billingManager: BillingManager,
    firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    ticketRepository: TicketRepositoryImpl,
    loadingDelegate: LoadingDelegate
) : BaseSubscriptionViewModel(
    settingsRepository, billingManager, analyticsUseCase, loadingDelegate, savedStateHandle, ticketRepository
) {

    /**
     * This is computed once at construction from the stored purchase history, true while no
     * priority purchase is recorded, and it is not updated afterwards.
     */
    override val isLoading = !settingsRepository.subscriptionsHistory.isPriorityPurchased
    override val tabs = listOf(SubscriptionItem.WeekPriorityDiscount, SubscriptionItem.WeekTrialPriorityDiscount)
    /**
     * Read under the discount key; when getConfig returns null, items is an empty list.
     */
    override val items = firebaseRemoteConfig.getConfig(SubscriptionScreenConfig::class.java, "PrioritySubscriptionsScreenConfigDiscount")?.items ?: emptyList()


    // --- the priority paywall's calls ---

    /** The plan that Subscribe buys: the selected one of the listed plans. */
    data class PriorityPaywallState(val selectedProduct: SubscriptionItem?)

    /**
     * Because this is a getter, every read returns the base class's selectableItems.
     */
    val products: Flow<List<SubscriptionListItemDTO>> get() = selectableItems

    /**
     * Created on first access, then collected eagerly in viewModelScope until the view model is
     * cleared. It holds PriorityPaywallState(null) until selectableItems emits, and afterwards the
     * plan of the first item flagged isSelected, or null when none is.
     */
    val state: StateFlow<PriorityPaywallState> by lazy {
        selectableItems.map { list -> PriorityPaywallState(list.firstOrNull { it.isSelected }?.subscriptionItem) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PriorityPaywallState(null))
    }

    /**
     * Records the screen launch through the base class with SbsScreenLaunchSource.Undefined.
     */
    fun init(skipOnboarding: Boolean) = trackScreenLaunch(SbsScreenLaunchSource.Undefined)

    /** Buys the current plan (the one [state] shows) as a priority subscription. */
    fun buySubscription(activity: FragmentActivity, selectedProduct: SubscriptionItem?) =
        launchSubscription(activity, SubscriptionFlowType.Priority)

    /** The offer was closed for good: one more closing is counted. */
    fun saveSubsLaunchCount() {
        // A stored null counts as zero, so the first closing writes 1 and a stored 2 becomes 3.
        settings.subsLaunchCount = (settings.subsLaunchCount ?: 0) + 1
    }
}
