package com.elvino.math.ui.subscription.discount

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.AnalyticsUseCase
import com.elvino.math.BaseSubscriptionViewModel
import com.elvino.math.BillingManager
import com.elvino.math.ConfigurableLambda
import com.elvino.math.DialogHosts
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.LoadingDelegate
import com.elvino.math.SubscriptionEventsRepository
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.SubscriptionConfigItem
import com.elvino.math.data.model.utils.storage.SubscriptionScreenConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Discount variant of the paywall. It shows only the MonthDiscount tab, and its items come from
 * the "SubscriptionScreenConfig_Discount" remote config, read once. If that config or its items
 * are missing, the list is empty.
 */
@HiltViewModel
class SubscriptionsDiscountFragmentVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    settingsRepository: UserPreferences,
    analyticsUseCase: AnalyticsUseCase,
    billingManager: BillingManager,
    firebaseRepository: FirebaseRemoteConfigRepository,
    subscriptionEvents: SubscriptionEventsRepository,
    loadingDelegate: LoadingDelegate
) : BaseSubscriptionViewModel(
    settingsRepository, billingManager, analyticsUseCase, loadingDelegate, savedStateHandle, subscriptionEvents
) {

    private val subscriptionItems: List<SubscriptionItem> = listOf(SubscriptionItem.MonthDiscount)

    // Read once when the view model is created
    private val configItems: List<SubscriptionConfigItem> =
        firebaseRepository.getConfig(SubscriptionScreenConfig::class.java, "SubscriptionScreenConfig_Discount")
            ?.items ?: listOf()

    private val discountDialogHost: ConfigurableLambda = DialogHosts.SUBSCRIPTION_DISCOUNT

    /**
     * This screen never reports a loading state, whatever the purchase history.
     */
    override fun isLoading(): Boolean = false

    override fun getTabs(): List<SubscriptionItem> = subscriptionItems

    override fun getItems(): List<SubscriptionConfigItem> = configItems

    /**
     * Always the SUBSCRIPTION_DISCOUNT dialog host; it is fixed for the view model's lifetime.
     */
    override fun getDialogHost(): ConfigurableLambda = discountDialogHost
}
