package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.data.model.utils.math.MSTemplateStep

/** The steps screen's argument: one template of a solving method under "msStepsTemplate" ([OpenStepsAction]). */
data class StepsFragmentArgs(val solutionStep: MSTemplateStep?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsFragmentArgs {
            bundle.classLoader = StepsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return StepsFragmentArgs(bundle.getParcelable<MSTemplateStep>("msStepsTemplate"))
        }
    }
}
