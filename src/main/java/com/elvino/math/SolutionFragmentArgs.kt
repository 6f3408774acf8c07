/*
 * Rebuilds the solution screen's argument from a navigation Bundle; if the key is missing, the
 * result is null.
 */
package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs
import com.elvino.math.data.model.utils.math.MSMathSolverResult

/** The solution screen's argument: the solver's result under "msSolveResult" ([OpenSolutionsArgs]). */
data class SolutionFragmentArgs(val result: MSMathSolverResult?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolutionFragmentArgs {
            // With the app's class loader set, the Bundle can unparcel MSMathSolverResult.
            bundle.classLoader = SolutionFragmentArgs::class.java.classLoader
            // The one-argument getParcelable is deprecated on newer API levels.
            @Suppress("DEPRECATION")
            return SolutionFragmentArgs(bundle.getParcelable<MSMathSolverResult>("msSolveResult"))
        }
    }
}
