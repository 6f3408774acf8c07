package com.elvino.math

import com.elvino.math.data.model.main.knowledge.KnowledgeResponse
import retrofit2.http.POST
import retrofit2.Response

/**
 * Quiz content is returned as a KnowledgeResponse wrapped in Response.
 */
interface QuizContentApi {
    @POST("quiz-content/get")
    suspend fun getQuizContent(): Response<KnowledgeResponse>
}
