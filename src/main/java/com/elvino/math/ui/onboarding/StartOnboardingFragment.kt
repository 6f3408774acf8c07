package com.elvino.math.ui.onboarding

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvino.math.HiltFragment2
import com.elvino.math.R

/**
 * The onboarding intro: a title, a text and a Continue button. Its view model comes from the
 * graph's factory (HiltFragment2). Continue marks onboarding as shown and routes to the tickets.
 */
class StartOnboardingFragment : HiltFragment2() {

    val viewModel by viewModels<StartOnboardingVM>()

    override val layoutId: Int = R.layout.fragment_start_onboarding

    override fun setupListeners() {
        requireView().findViewById<View>(R.id.action_button).setOnClickListener { onContinue() }
    }

    /**
     * Marks onboarding as shown, so the next start skips it, then opens the tickets in place of
     * the intro (the chat and subscription steps of OnboardingSetupCoroutine are not in the build).
     */
    fun onContinue() {
        viewModel.storage.setBoardingShowed(true)
        findNavController().navigate(R.id.setupTickets)
    }
}
