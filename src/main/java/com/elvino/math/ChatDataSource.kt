package com.elvino.math

import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileRequest
import com.elvino.math.data.model.main.chat.expert_profile.ExpertProfileResponse
import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewDataResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.Response

/** Expert profile and expert reviews, on the main API (ExpertProfileRepository, ExpertReviewRemoteMediator). */
interface ChatDataSource {
    @POST("user/expert/profile")
    suspend fun getExpertProfile(
        @Body request: ExpertProfileRequest
    ): Response<DataResponse<ExpertProfileResponse>>

    /** One page (1-based) of the expert's reviews; meta tells when the last page is reached. */
    @FormUrlEncoded
    @POST("user/reviews")
    suspend fun fetchExpertReviews(
        @Field("expert_id") expertId: Int,
        @Field("page") page: Int
    ): Response<ExpertReviewDataResponse>
}
