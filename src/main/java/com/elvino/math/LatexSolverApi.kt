package com.elvino.math

import com.elvino.math.data.model.utils.math.ExpertChatLatexSolveResponse
import com.elvino.math.data.model.utils.math.ExpertchatLatexRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface LatexSolverApi {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
        "Referer: https://mathsolver.microsoft.com/",
        "Origin: https://mathsolver.microsoft.com",
        "User-Agent: Mozilla/5.0 (iPhone; CPU iPhone OS 15_4_1 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Mobile/15E148"
    )
    @POST("latex/app")
    suspend fun solveLatex(
        @Body latexRequest: ExpertchatLatexRequest,
        @Header("Accept-Language") langIso: String,
    ): ExpertChatLatexSolveResponse
}
