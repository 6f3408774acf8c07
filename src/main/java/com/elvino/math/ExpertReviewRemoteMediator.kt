/*
 * Fetches an expert's reviews from the server page by page and inserts them into Room for the
 * Paging library. Refresh always starts at page 1, prepend is never loaded, and append asks for
 * nextPage. nextPage lives only in this instance and moves forward only after a page has been
 * stored.
 */
package com.elvino.math

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity
import com.elvino.math.data.model.main.chat.expert_profile.asEntity

@OptIn(ExperimentalPagingApi::class)
class ExpertReviewRemoteMediator(
    private val api: ChatDataSource,
    private val dao: DatabaseDao2,
    private val settingsRepository: UserPreferences,
    private val expertId: Int
) : RemoteMediator<Int, ExpertReviewEntity>() {

    /**
     * For example, a successful refresh stores page 1 and sets this to 2, so the next append
     * requests page 2.
     */
    private var nextPage = 1

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ExpertReviewEntity>): MediatorResult {
        try {
            val currentPage = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // Pages start at 1; this requests the server page after the last one fetched.
                    nextPage
                }
            }

            // Without a stored user uuid nothing is fetched, and paging is told that more data may
            // still come.
            settingsRepository.getUserUuid()
                ?: return MediatorResult.Success(endOfPaginationReached = false)

            // HTTP error responses and thrown exceptions both become a failed Result. A successful
            // response with a null body throws from requireNotNull, which is caught here as well.
            val result = try {
                val response = api.fetchExpertReviews(expertId, currentPage)
                if (response.isSuccessful) {
                    Result.success(requireNotNull(response.body()))
                } else {
                    Result.failure(Throwable(response.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }

            // On failure this returns from load itself with the error, before anything is written.
            val body = result.getOrElse { return MediatorResult.Error(it) }

            val entities = body.reviews.map {
                it.asEntity(expertId)
            }
            dao.database.withTransaction {
                dao.insertReviews(entities)
            }
            // This is set only after the insert transaction completes. If the insert fails, the
            // same page is requested again on the next append.
            nextPage = currentPage + 1

            return MediatorResult.Success(endOfPaginationReached = body.endReached)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            return MediatorResult.Error(e)
        }
    }
}
