package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.main.auth.PurchaseRequestDTO
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.SubscriptionRequestDTO
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface BillingApi {

    /**
     * Form-encoded POST; iv, data and platform go as separate fields, unchanged.
     */
    @POST("user/balance")
    @FormUrlEncoded
    suspend fun updateUserBalance(
        @Field("iv") iv: String,
        @Field("data") data: String,
        @Field("platform") platform: String,
    ): ApiResult<PurchaseResponse<Data>>

    /**
     * Sends the DTO as a JSON body, not as form fields.
     */
    @POST("billing/add")
    @Headers("Content-Type: application/json")
    suspend fun addPurchase(@Body request: PurchaseRequestDTO): ApiResult<PurchaseResponse<Data>>

    /**
     * POST with no body; the v2 path answers with BillingDataV2 rather than Data.
     */
    @POST("billing/show/v2")
    suspend fun getBilling(): ApiResult<PurchaseResponse<BillingDataV2>>

    @POST("billing/add/subscription")
    @Headers("Content-Type: application/json")
    suspend fun addSubscription(@Body request: SubscriptionRequestDTO): ApiResult<PurchaseResponse<Data>>

    /**
     * Same request type as addSubscription, posted to a separate path.
     */
    @POST("billing/add/priority-subscription")
    @Headers("Content-Type: application/json")
    suspend fun addPrioritySubscription(@Body request: SubscriptionRequestDTO): ApiResult<PurchaseResponse<Data>>

    @POST("billing/reset/sandbox")
    @FormUrlEncoded
    suspend fun resetSandbox(@Field("platform") platform: String): ApiResult<PurchaseResponse<Data>>

    @POST("billing/referral")
    @FormUrlEncoded
    suspend fun applyReferral(@Field("referral") ref: String): ApiResult<PurchaseResponse<Data>>
}
