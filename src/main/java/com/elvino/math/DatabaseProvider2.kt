package com.elvino.math

/**
 * What the knowledge screen reads from the knowledge base (KnowledgeRepository).
 */
interface DatabaseProvider2 {
    /** Favorite items, each with the titles of its ancestors. */
    suspend fun getFavorites(): List<FavoriteKnowledge>

    /** The questions under parentId with their answers; questions without text are left out. */
    suspend fun getQuizQuestions(parentId: String?): List<QuizQuestionModel>
}
