package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSSolve

/**
 * The math repository (ServiceModule.provideChatRepository): picture to LaTeX through
 * [LatexSolverApi] (`latex/app`, see [PhotoToLatexSolver]), LaTeX to solution through [MsApiClient]
 * (see [solveLatexCoroutine]).
 */
class ChatRepository(
    val latexApi: LatexSolverApi,
    val solver: MsApiClient,
) : TaskInputRepository {

    override suspend fun recognizeImage(base64: String?): Result<LatexResponse> =
        PhotoToLatexSolver(base64, this).solve()

    override suspend fun solve(latexResponse: LatexResponse): Result<MSSolve> =
        solveLatexCoroutine(latexResponse)
}
