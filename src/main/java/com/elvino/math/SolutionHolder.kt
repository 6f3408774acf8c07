package com.elvino.math

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The auto-solution details screen's argument: the LaTeX lines of an expert's auto-solution,
 * under "steps" (open it with `R.id.openAutoSolutionDetails` and [toBundle]).
 */
data class SolutionHolder(val steps: Array<String>?) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putStringArray("steps", steps) }

    override fun equals(other: Any?): Boolean =
        other is SolutionHolder && (steps?.contentEquals(other.steps) ?: (other.steps == null))

    override fun hashCode(): Int = steps?.contentHashCode() ?: 0

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolutionHolder = SolutionHolder(bundle.getStringArray("steps"))
    }
}
