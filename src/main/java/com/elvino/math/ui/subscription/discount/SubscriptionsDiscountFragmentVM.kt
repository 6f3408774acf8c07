/*
 * Configures the shared subscription view model for the discount screen. It supplies a single
 * fixed plan and config items read from remote config once at construction. It reports no loading
 * state and uses the discount dialog host. The overrides only return these stored values, so
 * nothing here changes after the view model is created.
 */
package com.elvino.math.ui.subscription.discount

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.AnalyticsUseCase
import com.elvino.math.BaseSubscriptionViewModel
import com.elvino.math.BillingManager
import com.elvino.math.DialogHosts
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.LoadingDelegate
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.SubscriptionConfigItem
import com.elvino.math.data.model.utils.storage.SubscriptionScreenConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionsDiscountFragmentVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    settingsRepository: UserPreferences,
    analyticsUseCase: AnalyticsUseCase,
    billingManager: BillingManager,
    firebaseRepository: FirebaseRemoteConfigRepository,
    subscriptionEvents: TicketRepositoryImpl,
    loadingDelegate: LoadingDelegate
) : BaseSubscriptionViewModel(
    settingsRepository, billingManager, analyticsUseCase, loadingDelegate, savedStateHandle, subscriptionEvents
) {

    /**
     * There is only one tab, the month discount plan.
     */
    private val subscriptionItems: List<SubscriptionItem> = listOf(SubscriptionItem.MonthDiscount)

    // Read once when the view model is created
    private val configItems: List<SubscriptionConfigItem> =
        firebaseRepository.getConfig(SubscriptionScreenConfig::class.java, "SubscriptionScreenConfig_Discount")
            ?.items ?: listOf()

    private val discountDialogHost: DialogHosts = DialogHosts.SUBSCRIPTION_DISCOUNT

    /**
     * This is always false, so unlike the regular screen the loading flag does not depend on
     * purchase history.
     */
    override val isLoading: Boolean get() = false

    override val tabs: List<SubscriptionItem> get() = subscriptionItems

    /**
     * Returns the list captured at construction. A missing config gives an empty list, and later
     * remote config changes are not seen by this instance.
     */
    override val items: List<SubscriptionConfigItem> get() = configItems

    override fun getDialogHost(): DialogHosts = discountDialogHost
}
