package com.elvino.math.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvino.math.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToCameraFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_cameraFragment)

        fun actionSplashFragmentToSubscriptionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_subscriptionsFragment)

        fun actionSplashFragmentToOnboarding(): NavDirections =
            ActionOnlyNavDirections(R.id.setupOnboarding)
    }
}
