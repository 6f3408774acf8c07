/*
 * Downloads quiz content from the API, flattens its nested item tree into knowledge and file
 * entities, and writes them through the DAO. The other methods read the stored rows back and map
 * them to models: the children of one parent, favorites with their ancestor titles, and quiz
 * questions with their answers. A sync has to have stored data before these reads return anything
 * from it. Network errors, a missing body, missing data and flattening or insert errors all come
 * back as a failed Result rather than a thrown exception.
 */
package com.elvino.math

import com.elvino.math.data.model.main.knowledge.FilesEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeEntity
import com.elvino.math.data.model.main.knowledge.KnowledgeResponse
import com.elvino.math.data.model.main.knowledge.QuizAnswerEntity
import com.elvino.math.data.model.main.knowledge.asEntity
import com.elvino.math.data.model.main.knowledge.asModel

class KnowledgeRepository(val api: QuizContentApi, val dao: DatabaseDao) : DatabaseProvider2 {
    suspend fun syncKnowledge(): Result<Unit> {
        val result = try {
            val response = api.getQuizContent()
            if (response.isSuccessful) {
                // A null body throws here, and the catch below turns that into a failed Result.
                Result.success(response.body ?: throw IllegalArgumentException("Required value was null."))
            } else {
                Result.failure(Throwable(response.message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        // mapCatching turns any exception thrown while flattening or inserting into a failure, so
        // a partial insert can still report failure.
        return result.mapCatching { response ->
            val entities = ArrayList<KnowledgeEntity>()
            val fileEntities = ArrayList<FilesEntity>()

            // Flattens an item and its children into knowledge and file entities
            fun collectEntities(
                item: KnowledgeResponse.KnowledgeDataItemResponse,
                index: Int,
                parentId: String?
            ) {
                // If asEntity returns null, the item gets no row, but its files and children are
                // still collected.
                item.asEntity(parentId, index)?.let { entities.add(it) }
                item.files?.let {
                    fileEntities.addAll(
                        it.mapNotNull { file ->
                            if (item.uuid != null && file != null) {
                                // A file is kept only when its owning item has a uuid, which
                                // becomes the file's link.
                                file.asEntity(item.uuid)
                            } else null
                        }
                    )
                }
                // childIndex counts null slots too, so siblings after a null child keep their
                // original positions and indices can have gaps.
                item.children?.forEachIndexed { childIndex, child ->
                    if (child != null) {
                        collectEntities(child, childIndex, item.uuid)
                    }
                }
            }

            val data = response.data ?: throw IllegalStateException("No data in response")
            // Top-level quiz items get the parent id "quiz", which ties them to the row added
            // below.
            data.quiz?.forEachIndexed { index, item -> if (item != null) collectEntities(item, index, "quiz") }
            data.content?.let { content ->
                content.forEachIndexed { index, item -> if (item != null) collectEntities(item, index, null) }
                // The Quiz root is ordered after the content items. With three content items at
                // indices 0 to 2, it gets listIndex 3. It is added only when content is non-null.
                entities.add(KnowledgeEntity("quiz", "Quiz", null, null, listIndex = content.size))
            }
            dao.insertKnowledge(entities)
            dao.insertFiles(fileEntities)
        }
    }

    // Favorites together with the titles of all their ancestors
    override suspend fun getFavorites() =
        dao.dSearchKnowledgeItems().map { (knowledge, parents) ->
            FavoriteKnowledge(
                knowledge.asModel(),
                parents.map { it.title })
        }

    suspend fun getKnowledgeChildren(parentId: String?): KnowledgeChildrenResult {
        val children = dao.dGetKnowledgeChildren(parentId)
        // A null parentId means the root level, so there is no parent row to load.
        val parent = if (parentId == null) null else dao.getKnowledgeWithFiles(parentId)
        return KnowledgeChildrenResult(
            parent?.asModel(),
            children.map { (knowledge, childCount) ->
                knowledge.asModel() to childCount
            }
        )
    }

    override suspend fun getQuizQuestions(parentId: String?) =
        dao.dGetQuizQuestions(parentId)
            .mapNotNull { (question, answers) ->
                question.asModel().description?.let {
                    QuizQuestionModel(
                        question.knowledge.id,
                        it,
                        answers.map(QuizAnswerEntity::asModel)
                    )
                }
            }

    /**
     * Builds the same question models as getQuizQuestions, but selects questions by the given ids.
     */
    suspend fun getQuizAnswersByIds(ids: List<String?>) =
        dao.dGetQuizAnswersByIds(ids)
            .mapNotNull { (question, answers) ->
                question.asModel().description?.let {
                    QuizQuestionModel(
                        question.knowledge.id,
                        it,
                        answers.map(QuizAnswerEntity::asModel)
                    )
                }
            }
}

/** The name some knowledge tasks cast the repository to. */
typealias KnowledgeRepositoryImpl = KnowledgeRepository
