/*
 * Submits recognized LaTeX and then navigates either to the solutions screen or to the
 * recognition-failed dialog.
 */
package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.ui.draw.DrawFragment

internal suspend fun DrawFragment.solveLatex(latexResponse: LatexResponse) {
    val viewModel = viewModel
    val result = viewModel.submitLatex(latexResponse)
    result.onSuccess { solve ->
        navigate(
            OpenSolutionsArgs(
               solve.previewText?.mathSolverResult
            )
        )
    }
    result.onFailure {
        navigate(NavActionWithId(R.id.openRecognizeFailedDialog))
    }
}
