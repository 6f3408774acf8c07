/*
 * Configures the shared subscription view model for the regular paywall. It supplies four fixed
 * plans and a loading flag taken from whether the main purchase is recorded. Its config items are
 * chosen by device price test. The trailing members are thin aliases that delegate to the base
 * class's launch tracking, selectable items, terms and purchase calls.
 */
package com.elvino.math.ui.subscription.regular

import androidx.lifecycle.SavedStateHandle
import com.elvino.math.AnalyticsUseCase
import com.elvino.math.BaseSubscriptionViewModel
import com.elvino.math.BillingManager
import com.elvino.math.DevicePriceUseCase
import com.elvino.math.FirebaseRemoteConfigRepository
import com.elvino.math.LoadingDelegate
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.elvino.math.data.model.utils.storage.SubscriptionConfigItem
import com.elvino.math.data.model.utils.storage.SubscriptionScreenConfig
import com.elvino.math.SubscriptionListItemDTO
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import kotlinx.coroutines.flow.Flow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionsFragmentVM @Inject constructor(
    settingsRepository: UserPreferences,
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    analyticsUseCase: AnalyticsUseCase,
    private val devicePriceUseCase: DevicePriceUseCase,
    billingManager: BillingManager,
    loadingDelegate: LoadingDelegate,
    savedStateHandle: SavedStateHandle,
    subscriptionEvents: TicketRepositoryImpl
) : BaseSubscriptionViewModel(
    settingsRepository, billingManager, analyticsUseCase, loadingDelegate, savedStateHandle, subscriptionEvents
) {

    // Read once when the view model is created
    private val mainNotPurchased: Boolean = !settingsRepository.subscriptionsHistory.isMainPurchased

    private val subscriptionItems: List<SubscriptionItem> = listOf(
        SubscriptionItem.WeekNoTrialSubscriptionHighPrice15Usd,
        SubscriptionItem.WeekTrialSubscriptionHighPrice15Usd,
        SubscriptionItem.ThreeMonthsSubscription,
        SubscriptionItem.YearSubscription
    )

    /**
     * This value is fixed when the view model is created: it is true while subscriptionsHistory
     * shows the main plan unpurchased. A purchase made later during the same instance does not
     * change it.
     */
    override val isLoading: Boolean get() = mainNotPurchased

    override val tabs: List<SubscriptionItem> get() = subscriptionItems

    /**
     * This getter runs on every access, so each read queries remote config again. The device price
     * test is checked first, so if both test flags are true the Device_Price_Test key wins. With
     * neither flag set, the default key is used. A missing config yields an empty list.
     */
    override val items: List<SubscriptionConfigItem> get() {
        val config = when {
            devicePriceUseCase.isDevicePriceTest -> firebaseRemoteConfigRepository.getConfig(
                SubscriptionScreenConfig::class.java, "SubscriptionScreenConfig_Device_Price_Test"
            )

            devicePriceUseCase.isHighDevicePriceTest -> firebaseRemoteConfigRepository.getConfig(
                SubscriptionScreenConfig::class.java, "SubscriptionScreenConfig_HIGH_Device_Price_Test"
            )

            else -> firebaseRemoteConfigRepository.getConfig(
                SubscriptionScreenConfig::class.java, "SubscriptionsScreenConfig"
            )
        }
        return config?.items ?: listOf()
    }

    // --- the AI paywall's calls (AISubscriptionsFragment, paid) ---

    fun initialize(launchSource: SbsScreenLaunchSource) = trackScreenLaunch(launchSource)

    /**
     * Exposes the base class's selectableItems flow under the name state.
     */
    val state: Flow<List<SubscriptionListItemDTO>> get() = selectableItems

    /** The secure-payment hint opens the terms the purchase is made under. */
    fun onSecureHintClick() = onTermsRequested()

    /**
     * Takes the same purchase path as the fragments' primary buttons, through onCtaSubscription.
     */
    fun payData() = onCtaSubscription()
}
