package com.elvino.math

import com.elvino.math.data.model.utils.math.LatexRequest
import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSSolve
import com.elvino.math.data.model.utils.math.SolveRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The math solver service behind ChatRepository: LaTeX from a photo, and the solution of a LaTeX
 * expression. The solve answer is read into [MSSolve] by LatexSolveResponseDeserializer, which the
 * client's Gson must register.
 */
interface MsApiClient {
    @POST("api/v1/getlatex")
    suspend fun getLatex(@Body request: LatexRequest): LatexResponse

    @POST("api/v1/solvelatex")
    suspend fun solve(@Body request: SolveRequest): MSSolve?
}
