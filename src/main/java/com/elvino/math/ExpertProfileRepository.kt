/*
 * Fetches an expert's profile from the chat data source and turns it into an ExpertInfo, wrapping
 * failures in a Result instead of throwing them. fetchExpertInfo builds the request from the id,
 * checks the response, then casts and maps the body. refreshProfile hands this same repository to
 * LoadExpertProfileCoroutine.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileRequest
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileResponse
import com.elvino.math.data.model.main.chat.expert_profile.asExpertInfo

class ExpertProfileRepository(
    val api: ChatDataSource,
    val mapper: ExpertProfileDao,
    val mediatorFactory: TaskLocalSource
) : ExpertRepo {

    companion object {

        @JvmField
        val SUBJECTS = listOf(
            "Advanced",
            "Calculus",
            "Statistics",
            "Discrete Math",
            "Geometry",
            "Graphs",
            "Pre-Algebra",
            "Algebra",
            "Trigonometry",
            "Solid Geometry",
            "Combinatorics",
            "Economics",
            "Graphs",
            "Probability",
        )

        @JvmField
        val UNIVERSITIES = listOf(
            "Georgia Institute of Technology",
            "Northwestern University (McCormick)",
            "University of Colorado - Boulder",
            "North Carolina State University",
            "New York University (Tandon)",
            "Georgia Institute of Technology",
            "Northeastern University",
            "Northwestern University (McCormick)",
            "University of Colorado - Boulder",
            "University of California - Davis",
            "Georgia Institute of Technology",
            "Ohio State University"
        )
    }

    override suspend fun fetchExpertInfo(id: Int): Result<ExpertInfo> {

        val result: Result<Any> = try {
            val response = api.getExpertProfile(ExpertProfileRequest(id))
            // A successful response with a null body throws inside the try, so the catch below
            // turns it into a failure too.
            if(response.isSuccessful()){

                 Result.success(response.body ?: throw IllegalArgumentException("Required value was null."))
            }
            else{
                Result.failure(Throwable(response.message()))
            }

        }
        catch (e : Exception){
             Result.failure(e)
        }
        // A failure passes through untouched. On success the body must be a DataResponse whose
        // data is an ExpertProfileResponse; a wrong type or null data throws, and mapCatching
        // turns that into a failed Result.
        return result.mapCatching {
            ((it as DataResponse<*>).data as ExpertProfileResponse?)?.asExpertInfo(id) ?: throw NullPointerException()
        }

    }

    /**
     * Loads the expert's profile from the server into expert_profile_info. When the call fails and
     * no profile is stored yet ([isExisting] false), a generated one is stored instead.
     */
    suspend fun refreshProfile(expertId: Int, isExisting: Boolean) {
        LoadExpertProfileCoroutine(isExisting, this, expertId).run()
    }
}
