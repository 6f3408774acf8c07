package com.elvino.math

import com.elvino.math.data.model.main.knowledge.KnowledgeResponse
import retrofit2.http.POST

/**
 * Quiz content is returned as a KnowledgeResponse wrapped in ApiResult.
 */
interface QuizContentApi {
    @POST("quiz-content/get")
    suspend fun getQuizContent(): ApiResult<KnowledgeResponse>
}
