/*
 * Shows a full-screen splash image and turns each navigation event from its view model into a move
 * to the subscription, camera or onboarding screen. Events are collected in the view lifecycle
 * scope, so collection stops when the view is destroyed and starts again with a new view.
 */
package com.elvino.math.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvino.math.InjectableFragment
import com.elvino.math.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SplashFragment : InjectableFragment() {

    private val viewModel by viewModels<SplashFragmentVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AppCompatImageView(requireContext()).apply {
            // Any failure while setting the drawable or scale type is swallowed, leaving an image
            // view that is still returned as the screen.
            runCatching {
                setImageResource(R.drawable.bg_splash)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model's channel holds its sender until this collector takes each event, so
        // nothing is lost before the view exists and each event is handled once.
        viewModel.events
            .onEach { event ->
                when (event) {
                    SplashFragmentVM.Event.NavigateToSubscriptionScreen -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToSubscriptionsFragment())
                    }
                    SplashFragmentVM.Event.InitCameraFragment -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToCameraFragment())
                    }
                    SplashFragmentVM.Event.InitPracticeMode -> {
                    }
                    SplashFragmentVM.Event.Initialize -> {
                    }
                    SplashFragmentVM.Event.SetupOnboarding -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToOnboarding())
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
