package com.elvino.math

import com.elvino.math.data.model.main.knowledge.KnowledgeResponse

/**
 * Quiz content is returned as a KnowledgeResponse wrapped in ApiResult.
 */
interface QuizContentApi {
    @o16("quiz-content/get")
    suspend fun getQuizContent(): ApiResult<KnowledgeResponse>
}
