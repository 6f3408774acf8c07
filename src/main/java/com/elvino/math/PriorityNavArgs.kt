package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the priority paywall: whether its onboarding part is skipped (false when not given). */
data class PriorityNavArgs(val skipOnboarding: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PriorityNavArgs = PriorityNavArgs(bundle.getBoolean("skipOnboarding", false))
    }
}
