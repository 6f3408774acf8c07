package com.elvino.math.ui.splash

import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.EnsureInitialCacheIsEmptyUseCase
import com.elvino.math.Provider
import com.elvino.math.SetUpInitialUrlsUseCase
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SplashFragmentVM(
    private val syncManager: Provider,
    private val settingsRepository: UserPreferences,
    private val multitaskInitUseCase: Provider,
    private val ensureInitialCacheIsEmptyUseCase: EnsureInitialCacheIsEmptyUseCase,
    private val branchIOAnalyticsManager: Provider,
    private val setUpInitialUrlsUseCase: SetUpInitialUrlsUseCase,
    private val billingManager: Provider,
    private val resolveQuizTestCohortUseCase: Provider,
    private val config: TicketRepositoryImpl?
) : BaseViewModel() {


    /**
     * Rendezvous channel: each send suspends until the fragment receives it, so an event raised
     * before the view exists is delayed, not dropped.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // A null config, or init returning anything but true, skips the multitask init.
            if (config?.init() == true) {
                multitaskInitUseCase.init()
            }

            // When this returns true, only Initialize is sent and the analytics, sync and billing
            // inits below are skipped.
            val firstCacheCleared = ensureInitialCacheIsEmptyUseCase()
            if (firstCacheCleared) {
                eventChannel.send(Event.Initialize)
            } else {
                branchIOAnalyticsManager.init()
                syncManager.init()
                val isSubscribed = billingManager.init()

                if (isSubscribed) {
                    eventChannel.send(Event.InitCameraFragment)
                } else {
                    if (settingsRepository.isPracticeModeEnabled) {
                        eventChannel.send(Event.InitPracticeMode)
                    } else {
                        // The cohort is resolved only for unsubscribed users with practice mode
                        // off.
                        val isNewInstallCohort = resolveQuizTestCohortUseCase.init()
                        if (isNewInstallCohort) {
                            eventChannel.send(Event.NavigateToSubscriptionScreen)
                        } else {
                            eventChannel.send(Event.InitCameraFragment)
                        }
                    }
                }
            }

            // Because send suspends, this runs only after the fragment has received the routing
            // event.
            setUpInitialUrlsUseCase()
        }
    }

    sealed class Event {
        object Initialize : Event()
        object NavigateToSubscriptionScreen : Event()
        object InitCameraFragment : Event()
        object InitPracticeMode : Event()
    }
}
