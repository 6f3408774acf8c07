package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSMathSolverResult
import com.elvino.math.data.model.utils.math.MSSolve
import com.elvino.math.ui.input.InputFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the LaTeX input to the repository, publishes the preview's solver result on
 * success or the error state on failure, and toggles loading around the call.
 */
class SolveLatexTask(
    private val viewModel: InputFragmentVM,
    private val latex: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val load = viewModel.loadingDelegate
        load.setLoading(true)

        // Build the request model.
        val request = LatexResponse(latex)

        val result = viewModel.mathRepository.solve(request)

        // Success: publish the preview's solver result, or null when there is none.
        if (result.isSuccess) {
            // The cast requires a success to hold a non-null MSSolve.
            val solve = result.getOrNull() as MSSolve
            val msSolver: MSMathSolverResult? = solve.previewText?.mathSolverResult
            // A missing preview or solver result publishes null instead of skipping the update.
            val solverResult = if (msSolver != null) {
                SolverResultState(msSolver)
            } else null
            viewModel.result.value = solverResult
        }

        // Failure: publish the error state.
        if (result.exceptionOrNull() != null) {
            // The error state is published only when the result carries an exception.
            viewModel.result.value = SolverErrorState
        }

        // Loading is cleared only after the solver state has been published.
        load.setLoading(false)
    }
}
