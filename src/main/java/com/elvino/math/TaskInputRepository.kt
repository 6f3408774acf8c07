package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSSolve

/**
 * What the solver input screens (camera, draw, keyboard) need from the math backend: the LaTeX of a
 * picture of a problem, and the solution of a LaTeX problem. [ChatRepository] implements it.
 */
interface TaskInputRepository {
    /** Base64 of a JPEG picture to its recognised LaTeX; a null picture fails without a request. */
    suspend fun recognizeImage(base64: String?): Result<LatexResponse>

    /** Solves the LaTeX of [latexResponse] (its customLatex when it has one). */
    suspend fun solve(latexResponse: LatexResponse): Result<MSSolve>
}
