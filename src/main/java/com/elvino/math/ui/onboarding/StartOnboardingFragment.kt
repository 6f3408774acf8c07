package com.elvino.math.ui.onboarding

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.elvino.math.HiltFragment2
import com.elvino.math.R
import com.elvino.math.StartOnboardingCoroutine
import kotlinx.coroutines.launch

/**
 * The onboarding intro: a title, a text and a Continue button. Its view model comes from the
 * graph's factory (HiltFragment2). Continue runs StartOnboardingCoroutine (SwitchClickListener
 * case 6, in the view's lifecycle scope): the survey, or the tickets, chat and subscription offer.
 */
class StartOnboardingFragment : HiltFragment2() {

    val viewModel by viewModels<StartOnboardingVM>()

    override val layoutId: Int = R.layout.fragment_start_onboarding

    override fun setupListeners() {
        requireView().findViewById<View>(R.id.action_button).setOnClickListener { onContinue() }
    }

    fun onContinue() {
        viewLifecycleOwner.lifecycleScope.launch { StartOnboardingCoroutine(this@StartOnboardingFragment, null)() }
    }

    fun navigate(destinationId: Int, navOptions: NavOptions? = null) {
        findNavController().navigate(destinationId, null, navOptions)
    }

    fun navigate(direction: NavDirections) {
        findNavController().navigate(direction)
    }

    /**
     * Opens [directions] one after another, each with the [enterAnim]/[exitAnim] animators; the
     * first replaces the intro, so back from the stack leaves the app instead of returning here.
     */
    fun navigateAll(directions: List<NavDirections>, enterAnim: Int, exitAnim: Int) {
        val navController = findNavController()
        directions.forEachIndexed { index, direction ->
            val options = NavOptions.Builder().setEnterAnim(enterAnim).setExitAnim(exitAnim)
            if (index == 0) options.setPopUpTo(R.id.startOnboardingFragment, true)
            navController.navigate(direction, options.build())
        }
    }
}
