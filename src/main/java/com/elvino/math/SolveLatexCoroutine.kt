/*
 * Turns a recognised LaTeX response into a solve request and maps every failure to a
 * Result.failure carrying an IllegalStateException with a message.
 */
package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSSolve
import com.elvino.math.data.model.utils.math.SolveRequest
import kotlinx.coroutines.CancellationException

suspend fun ChatRepository.solveLatexCoroutine(latexResponse: LatexResponse): Result<MSSolve> =
    try {
        val latex = latexResponse.latex
        // Null or blank LaTeX fails at once, without calling the solver.
        if (latex.isNullOrBlank()) {
            Result.failure(IllegalStateException("Input photo cannot be recognized!"))
        } else {
            val request = SolveRequest(
                latexExpression = latexResponse.latex,
                customLatex = latexResponse.customLatex ?: latexResponse.latex
            )
            val result = solver.solve(request)
            when {
                // The error flags are checked from the outside in: the whole result, then
                // previewText, then its mathSolverResult. The first one set decides the message,
                // with a generic message as the fallback.
                result == null || result.isError ->
                    Result.failure(IllegalStateException("Failed to solve equation!"))

                result.previewText?.isError == true ->
                    Result.failure(
                        IllegalStateException(
                            result.previewText?.errorMessage ?: "Failed to solve equation!"
                        )
                    )

                result.previewText?.mathSolverResult?.isError == true ->
                    Result.failure(
                        IllegalStateException(
                            result.previewText?.mathSolverResult?.errorMessage
                                ?: "Failed to solve equation!"
                        )
                    )

                else -> Result.success(result)
            }
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops instead of returning a
        // failure.
        throw cancellation
    } catch (e: Exception) {
        // Any other exception is logged and then returned as the failure.
        ErrorLogger.e(e)
        Result.failure(e)
    }
