/*
 * Declares the Retrofit service for billing: each suspend method sends one POST to a path relative
 * to the client's base URL and returns the raw Retrofit Response, so the caller checks status and
 * body. Replies are wrapped in PurchaseResponse and carry Data for calls that change billing
 * state, or BillingDataV2 for calls that read the user's billing or plans. Requests take one of
 * three shapes: form-encoded fields, a JSON body with an explicit Content-Type header, or no body
 * at all.
 */
package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.main.auth.PurchaseRequestDTO
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.SubscriptionRequestDTO
import com.elvino.math.data.model.main.billing.SubscriptionItem
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.Response

interface BillingApi {

    /**
     * The three form fields go exactly as the caller passes them, so any encoding of iv and data
     * is done before this call.
     */
    @POST("user/balance")
    @FormUrlEncoded
    suspend fun updateUserBalance(
        @Field("iv") iv: String,
        @Field("data") data: String,
        @Field("platform") platform: String,
    ): Response<PurchaseResponse<Data>>

    /**
     * The DTO is written by the Retrofit converter as the JSON body; the header only fixes the
     * declared content type.
     */
    @POST("billing/add")
    @Headers("Content-Type: application/json")
    suspend fun addPurchase(@Body request: PurchaseRequestDTO): Response<PurchaseResponse<Data>>

    /**
     * Takes no arguments, so the POST has no body and the reply depends only on the request
     * itself.
     */
    @POST("billing/show/v2")
    suspend fun getBilling(): Response<PurchaseResponse<BillingDataV2>>

    /**
     * Uses the same DTO and JSON shape as the priority variant below; only the path differs.
     */
    @POST("billing/add/subscription")
    @Headers("Content-Type: application/json")
    suspend fun addSubscription(@Body request: SubscriptionRequestDTO): Response<PurchaseResponse<Data>>

    @POST("billing/add/priority-subscription")
    @Headers("Content-Type: application/json")
    suspend fun addPrioritySubscription(@Body request: SubscriptionRequestDTO): Response<PurchaseResponse<Data>>

    /**
     * Sends only the platform field; the reply is Data, not billing details.
     */
    @POST("billing/reset/sandbox")
    @FormUrlEncoded
    suspend fun resetSandbox(@Field("platform") platform: String): Response<PurchaseResponse<Data>>

    /** The sandbox's billing stage [code] for the user of public id [id] (PurchaseVerifier). */
    @POST("billing/sandbox/stage")
    @FormUrlEncoded
    suspend fun fetchWithCode(@Field("code") code: Int, @Field("id") id: String): Response<PurchaseResponse<Data>>

    /**
     * The code is sent under the field name referral, though the parameter is named ref.
     */
    @POST("billing/referral")
    @FormUrlEncoded
    suspend fun applyReferral(@Field("referral") ref: String): Response<PurchaseResponse<Data>>

    /** addPurchase for the user [userUuid] (its session), whoever is signed in when it is sent. */
    @POST("billing/add")
    @Headers("Content-Type: application/json")
    suspend fun addPurchase(
        @Header("Authorization") userUuid: String,
        @Body request: PurchaseRequestDTO
    ): Response<PurchaseResponse<Data>>

    // The plain calls (SubscriptionRepositoryImpl): form fields, where a plan goes as its product
    // id and a Play purchase as Play's JSON of it (BillingFieldConverter).

    @POST("billing/coins")
    @FormUrlEncoded
    suspend fun purchaseCoins(
        @Field("amount") amount: Int,
        @Field("product_id") productId: String
    ): Response<PurchaseResponse<Data>>

    /**
     * Both fields are objects, not strings, so each needs Retrofit's string conversion to become a
     * form value.
     */
    @POST("billing/verify")
    @FormUrlEncoded
    suspend fun verifyPurchase(
        @Field("product_id") item: SubscriptionItem,
        @Field("purchase") purchase: Purchase
    ): Response<PurchaseResponse<Data>>

    /**
     * Spreads one purchase over six separate fields, so the Int and Boolean values are sent as
     * text.
     */
    @POST("billing/purchase")
    @FormUrlEncoded
    suspend fun savePurchase(
        @Field("product_id") productId: String,
        @Field("order_id") orderId: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("package_name") packageName: String,
        @Field("quantity") quantity: Int,
        @Field("auto_renewing") isAutoRenewing: Boolean
    ): Response<PurchaseResponse<Data>>

    /**
     * Sends the plan under product_id through the same string conversion as verifyPurchase.
     */
    @POST("billing/subscribe")
    @FormUrlEncoded
    suspend fun subscribe(@Field("product_id") item: SubscriptionItem): Response<PurchaseResponse<Data>>

    /** Answers with the user's billing data, as billing/show/v2. */
    @POST("billing/restore")
    @FormUrlEncoded
    suspend fun restorePurchase(@Field("product_id") item: SubscriptionItem): Response<PurchaseResponse<BillingDataV2>>

    /**
     * Takes the same fields as verifyPurchase and differs from it only in path.
     */
    @POST("billing/acknowledge")
    @FormUrlEncoded
    suspend fun acknowledgePurchase(
        @Field("product_id") item: SubscriptionItem,
        @Field("purchase") purchase: Purchase
    ): Response<PurchaseResponse<Data>>

    /**
     * Has no body, like getBilling, and reads back BillingDataV2.
     */
    @POST("billing/purchases")
    suspend fun getAllUserPurchases(): Response<PurchaseResponse<BillingDataV2>>

    /**
     * Takes the product id as a plain String, unlike the calls that take a SubscriptionItem.
     */
    @POST("billing/plans")
    @FormUrlEncoded
    suspend fun getCurrentUserPlans(@Field("product_id") productId: String): Response<PurchaseResponse<BillingDataV2>>

    @POST("billing/status")
    suspend fun getSubscriptionStatus(): Response<PurchaseResponse<BillingDataV2>>
}
