package com.elvino.math

import androidx.navigation.NavOptions
import com.elvino.math.ui.onboarding.StartOnboardingFragment
import kotlin.coroutines.Continuation

/**
 * Continue on the onboarding intro (SwitchClickListener case 6). A user who has not answered the
 * survey goes on to it (ContinueOnboardingFragment), in place of the intro; one who has is set up
 * by OnboardingSetupCoroutine (tickets, chat and the subscription offer).
 */
class StartOnboardingCoroutine(
    private val fragment: StartOnboardingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend operator fun invoke() {
        if (fragment.viewModel.storage.isBoardingShowed) {
            OnboardingSetupCoroutine(fragment)()
            return
        }
        fragment.navigate(
            R.id.continueOnboardingFragment,
            NavOptions.Builder().setPopUpTo(R.id.startOnboardingFragment, true).build(),
        )
    }
}
