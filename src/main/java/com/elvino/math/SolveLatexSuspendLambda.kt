package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.ui.draw.DrawFragment

private suspend fun DrawFragment.solveLatex(latexResponse: LatexResponse) {
    val viewModel = viewModel
    val result = viewModel.submitLatex(latexResponse)
    result.onSuccess { solve ->
        navigate(
            OpenSolutionsArgs(
               mathSolverResult = solve.previewText?.mathSolverResult
            )
        )
    }
    // Any submit failure opens the recognize-failed dialog instead of the solutions screen.
    result.onFailure {
        navigate(NavActionWithId(R.id.openRecognizeFailedDialog))
    }
}
