/*
 * Sends a base64 JPEG to the chat repository's LaTeX API and maps the reply to a Result. A null
 * image fails without any request being made. A missing latexData, an error flag or blank latex
 * each give a different failure. Other exceptions are logged and returned as failures.
 */
package com.elvino.math

import com.elvino.math.data.model.utils.math.ExpertchatLatexRequest
import com.elvino.math.data.model.utils.math.LatexResponse

import java.io.IOException
import kotlinx.coroutines.CancellationException

internal class PhotoToLatexSolver (
    private val imageData: String?,
    private val solver: ChatRepository
) {
    suspend fun solve(): Result<LatexResponse> {
        val base64Data = imageData
            ?: return Result.failure(IllegalStateException("Input photo cannot be recognized!"))
        return try {
            // Builds a data URI, so "abc" becomes "data:image/jpeg;base64,abc".
            val base64Full = "data:image/jpeg;base64,$base64Data"
            
            val response = solver.latexApi.solveLatex(
                ExpertchatLatexRequest(base64Full),
                "en"
            )
            
            val data = response?.data?.latexData
            if (data == null) {
                Result.failure(IOException("Request failed, Please try again later!"))
            } else if (data.isError) {
                Result.failure(LatexErrorException(data))
            } else if (data.latex.isNullOrBlank()) {
                // Uses the server's error message when one is present.
                Result.failure(IllegalStateException(data.errorMessage ?: "Request failed, Please try again later!"))
            } else {
                Result.success(data)
            }
        } catch (cancellation: CancellationException) {
            // Caught first because CancellationException is an Exception and would otherwise
            // become a failure.
            throw cancellation
        } catch (e: Exception) {
            ErrorLogger.e(e)
            Result.failure(e)
        }
    }
}
