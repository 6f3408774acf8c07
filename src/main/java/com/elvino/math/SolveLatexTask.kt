package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSMathSolverResult
import com.elvino.math.data.model.utils.math.MSSolve
import com.elvino.math.ui.input.InputFragmentVM

/**
 * Sends the LaTeX input to the repository, publishes the preview's solver result on
 * success or the error state on failure, and toggles loading around the call.
 */
class SolveLatexTask(
    private val viewModel: InputFragmentVM,
    private val latex: String,
) : suspend (in1) -> Unit {

    override suspend fun invoke(scope: in1) {
        val load = viewModel.loading
        load.set(true)

        // Build the request model.
        val request = LatexResponse(latex)

        val result = (viewModel.repository as ChatRepository).solve(request)

        // Success: publish the preview's solver result, or null when there is none.
        if (result.isSuccess) {
            // The cast requires a success to hold a non-null MSSolve.
            val solve = result.getOrNull() as MSSolve
            val msSolver: MSMathSolverResult? = solve.previewText?.mathSolverResult
            // A missing preview or solver result publishes null instead of skipping the update.
            val solverResult = if (msSolver != null) {
                SolverResultState(msSolver)
            } else null
            viewModel.solverState.k(solverResult)
        }

        // Failure: publish the error state.
        if (result.exceptionOrNull() != null) {
            // The error state is published only when the result carries an exception.
            viewModel.solverState.k(SolverErrorState)
        }

        // Loading is cleared only after the solver state has been published.
        load.set(false)
    }
}
