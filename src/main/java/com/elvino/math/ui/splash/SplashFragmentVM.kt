/*
 * Decides the first screen at startup in one coroutine started at construction and reports it as a
 * single event over a channel. Optional setup runs first, then either the cache check ends early
 * with Initialize, or analytics, sync and billing start and the onboarding flag, the subscription
 * result and the quiz cohort pick the destination. The channel has no buffer, so the coroutine
 * waits at each send until the fragment collects, and URL setup runs only after that.
 */
package com.elvino.math.ui.splash

import androidx.lifecycle.viewModelScope
import com.elvino.math.BaseViewModel
import com.elvino.math.BillingManager
import com.elvino.math.BranchIOAnalyticsManager
import com.elvino.math.EnsureInitialCacheIsEmptyUseCase
import com.elvino.math.MultitaskInitUseCase
import com.elvino.math.ResolveQuizTestCohortUseCase
import com.elvino.math.SetUpInitialUrlsUseCase
import com.elvino.math.SyncManager
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.UserPreferences
import com.elvino.math.invoke
import dagger.Lazy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SplashFragmentVM(
    private val syncManager: Lazy<SyncManager>,
    private val settingsRepository: UserPreferences,
    private val multitaskInitUseCase: Lazy<MultitaskInitUseCase>,
    private val ensureInitialCacheIsEmptyUseCase: EnsureInitialCacheIsEmptyUseCase,
    private val branchIOAnalyticsManager: Lazy<BranchIOAnalyticsManager>,
    private val setUpInitialUrlsUseCase: SetUpInitialUrlsUseCase,
    internal val billingManager: Lazy<BillingManager>,
    private val resolveQuizTestCohortUseCase: Lazy<ResolveQuizTestCohortUseCase>,
    private val config: TicketRepositoryImpl?
) : BaseViewModel() {


    /**
     * Each event goes to exactly one collector and is consumed; a collector that starts late still
     * receives an event whose send is waiting.
     */
    private val eventChannel = Channel<Event>()
    val events = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // A null config, or init returning false, skips the multitask setup.
            if (config?.init() == true) {
                multitaskInitUseCase.get().invoke()
            }

            val firstCacheCleared = ensureInitialCacheIsEmptyUseCase()
            if (firstCacheCleared) {
                eventChannel.send(Event.Initialize)
            } else {
                branchIOAnalyticsManager.get().init()
                syncManager.get().ensureSyncJob()
                // Billing starts before the onboarding check, so a first launch also initializes
                // it.
                val isSubscribed = billingManager.get().init()

                // A fresh install goes to the onboarding first.
                if (!settingsRepository.isBoardingShowed) {
                    eventChannel.send(Event.SetupOnboarding)
                } else if (isSubscribed) {
                    eventChannel.send(Event.InitCameraFragment)
                } else {
                    // Practice mode is the quiz test cohort the user was already put in (no status
                    // stored yet counts as not in it).
                    if (settingsRepository.quizTestStatus?.isTestQuiz == true) {
                        eventChannel.send(Event.InitPracticeMode)
                    } else {
                        // For example, with onboarding already shown, no subscription and no
                        // stored quiz status, this check runs, and a true result sends the
                        // subscription screen.
                        val isNewInstallCohort = resolveQuizTestCohortUseCase.get().invoke()
                        if (isNewInstallCohort) {
                            eventChannel.send(Event.NavigateToSubscriptionScreen)
                        } else {
                            eventChannel.send(Event.InitCameraFragment)
                        }
                    }
                }
            }

            setUpInitialUrlsUseCase()
        }
    }

    sealed class Event {
        object Initialize : Event()
        object NavigateToSubscriptionScreen : Event()
        object InitCameraFragment : Event()
        object InitPracticeMode : Event()
        object SetupOnboarding : Event()
    }
}
