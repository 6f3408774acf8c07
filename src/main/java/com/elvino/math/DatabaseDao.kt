package com.elvino.math

import androidx.room.RoomDatabase
import com.elvino.math.data.model.main.knowledge.FilesEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeWithChildCount
import com.elvino.math.data.model.main.knowledge.KnowledgeWithFiles
import com.elvino.math.data.model.main.knowledge.ParentTitleHolderEntity
import com.elvino.math.data.model.main.knowledge.QuizAnswerEntity

/**
 * Database.settingsDao(): the knowledge base (`knowledge` and `files` tables) and its quizzes.
 * Implemented by DatabaseDao_Impl.
 */
abstract class DatabaseDao(@JvmField val database: RoomDatabase) {
    /** Inserts, replacing rows with the same id. */
    abstract suspend fun insertKnowledge(entities: List<KnowledgeEntity>)

    /** Inserts, replacing rows with the same file id. */
    abstract suspend fun insertFiles(files: List<FilesEntity>)

    /** Favorite items, each with the titles of its ancestors (nearest first). */
    abstract suspend fun dSearchKnowledgeItems(): Map<KnowledgeWithFiles, List<ParentTitleHolderEntity>>

    /** Items under parentId (the root level when null) in list order, with their child counts. */
    abstract suspend fun dGetKnowledgeChildren(parentId: String?): List<KnowledgeWithChildCount>

    abstract suspend fun getKnowledgeWithFiles(id: String): KnowledgeWithFiles?

    /** Questions under parentId with their answer children. */
    abstract suspend fun dGetQuizQuestions(parentId: String?): Map<KnowledgeWithFiles, List<QuizAnswerEntity>>

    /** The questions with the given ids with their answer children. */
    abstract suspend fun dGetQuizAnswersByIds(ids: List<String?>): Map<KnowledgeWithFiles, List<QuizAnswerEntity>>

    /** Marks the item [id] as a favorite or not (knowledgevm: the gallery's favorite button). */
    abstract suspend fun setFavorite(id: String, isFavorite: Boolean)
}
