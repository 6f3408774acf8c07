package com.elvino.math.ui.priority.normal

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
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PriorityFragmentVM @Inject constructor(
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
     * Read once when the view model is built; it is not re-evaluated after a purchase.
     */
    override val isLoading = !settingsRepository.subscriptionsHistory.isPriorityPurchased
    override val tabs = listOf(SubscriptionItem.WeekPriority, SubscriptionItem.WeekTrialPriority)
    /**
     * Items come from the non-discount config key; if that config is absent the list is empty.
     */
    override val items = firebaseRemoteConfig.getConfig(SubscriptionScreenConfig::class.java, "PrioritySubscriptionsScreenConfig")?.items ?: emptyList()

}
