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
     * Evaluated once at construction, so a later purchase does not change this value.
     */
    override val isLoading = !settingsRepository.subscriptionsHistory.isPriorityPurchased
    override val tabs = listOf(SubscriptionItem.WeekPriorityDiscount, SubscriptionItem.WeekTrialPriorityDiscount)
    /**
     * A missing or unparsable config falls back to an empty list. This key and the discount SKUs
     * in tabs are separate from the normal priority screen.
     */
    override val items = firebaseRemoteConfig.getConfig(SubscriptionScreenConfig::class.java, "PrioritySubscriptionsScreenConfigDiscount")?.items ?: emptyList()

}
