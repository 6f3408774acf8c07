package com.elvino.math

import com.elvino.math.data.model.main.auth.AuthData
import com.elvino.math.data.model.main.auth.AuthResponse
import com.elvino.math.data.model.main.auth.BlurRequest
import com.elvino.math.data.model.main.auth.CheckEmailData
import com.elvino.math.data.model.main.auth.CheckEmailStatusData
import com.elvino.math.data.model.main.auth.DeleteRequest
import com.elvino.math.data.model.main.auth.MultiTaskRequest
import com.elvino.math.data.model.main.auth.PermitToCreateSessionRequest
import com.elvino.math.data.model.main.auth.PostAnswerRequest
import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.PurchaseSyncRequest
import com.elvino.math.data.model.main.auth.SocialLoginRequest
import com.elvino.math.data.model.main.auth.StartVerificationRequest
import com.elvino.math.data.model.main.auth.TestConfigRequest
import com.elvino.math.data.model.main.auth.TokenData
import com.elvino.math.data.model.main.auth.UuidRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.Response

interface AuthApi {
    /**
     * The uuid value is sent as the Authorization header exactly as passed, with no scheme prefix
     * added here.
     */
    @POST("user/userdata")
    suspend fun getUserData(
        @Header("Authorization") uuid: String,
        @Body request: UuidRequest
    ): Response<AuthResponse<AuthData>>

    /**
     * The success type is Unit, so no response payload is modelled.
     */
    @POST("user/multi-task")
    suspend fun submitMultiTask(
        @Header("Authorization") uuid: String,
        @Body multiTaskRequest: MultiTaskRequest
    ): Response<Unit>

    @FormUrlEncoded
    @POST("user/auth")
    suspend fun authenticate(
        @Field("email") emailAddress: String,
        @Field("password") password: String
    ): Response<AuthResponse<TokenData>>

    @FormUrlEncoded
    @POST("user/oauth")
    suspend fun oauthLogin(
        @Field("access_token") accessToken: String,
        @Field("service_name") oauthProvider: String
    ): Response<AuthResponse<TokenData>>

    /**
     * Logs in with only a platform and device id, without email or password.
     */
    @FormUrlEncoded
    @POST("user/authunlim")
    suspend fun authenticateDevice(
        @Field("platform") platform: String,
        @Field("device_uuid") deviceId: String
    ): Response<AuthResponse<TokenData>>

    @FormUrlEncoded
    @POST("user/register")
    suspend fun registerUser(
        @Field("email") emailAddress: String,
        @Field("password") password: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String
    ): Response<AuthResponse<TokenData>>

    @POST("user/logout")
    suspend fun logout(
        @Header("Authorization") uuid: String
    ): Response<AuthResponse<AuthData>>

    @POST("user/delete")
    suspend fun deleteUser(
        @Header("Authorization") uuid: String,
        @Body request: DeleteRequest
    ): Response<AuthResponse<AuthData>>

    @POST(" user/blur")
    suspend fun submitBlur(
        @Header("Authorization") uuid: String,
        @Body request: BlurRequest
    ): Response<AuthResponse<AuthData>>

    /**
     * Here uuid travels as a form field, not the Authorization header.
     */
    @FormUrlEncoded
    @POST("user/email/resend")
    suspend fun resendVerificationEmail(
        @Field("uuid") uuid: String
    ): Response<AuthResponse<AuthData>>

    @FormUrlEncoded
    @POST("user/forget")
    suspend fun forgetPassword(
        @Field("email") email: String
    ): Response<AuthResponse<AuthData>>

    @FormUrlEncoded
    @POST("user/check_email_exists")
    suspend fun checkEmailExists(
        @Field("email") emailAddress: String
    ): Response<AuthResponse<CheckEmailData>>

    /**
     * Shares user/social with socialLoginWithCredentials. This variant sends an OAuth access
     * token, the other sends email and password.
     */
    @FormUrlEncoded
    @POST("user/social")
    suspend fun socialLoginWithToken(
        @Header("Authorization") uuid: String,
        @Field("access_token") accessToken: String,
        @Field("service_name") oauthProvider: String,
        @Field("platform") platform: String
    ): Response<AuthResponse<TokenData>>

    /**
     * Like resend, this identifies the user by a uuid form field and sends no Authorization
     * header.
     */
    @FormUrlEncoded
    @POST("user/check_email_verified")
    suspend fun checkEmailVerified(
        @Field("uuid") uuid: String
    ): Response<AuthResponse<CheckEmailStatusData>>

    /**
     * Sends the push token together with a fingerprint uuid for the same user.
     */
    @FormUrlEncoded
    @POST("user/pushtoken")
    suspend fun updatePushToken(
        @Header("Authorization") uuid: String,
        @Field("push_token") pushToken: String,
        @Field("fingerprint_uuid") fingerprint: String
    ): Response<AuthResponse<AuthData>>

    @FormUrlEncoded
    @POST("user/social")
    suspend fun socialLoginWithCredentials(
        @Header("Authorization") uuid: String,
        @Field("email") emailAddress: String,
        @Field("password") password: String,
        @Field("platform") platform: String,
        @Field("service_name") oauthProvider: String
    ): Response<AuthResponse<TokenData>>

    @POST("user/profile/show")
    suspend fun getProfile(
        @Header("Authorization") uuid: String
    ): Response<AuthResponse<ProfileData>>

    /**
     * No response payload is modelled, only whether the call succeeded.
     */
    @POST("user/experiments/store")
    suspend fun storeExperimentConfig(
        @Header("Authorization") uuid: String,
        @Body request: TestConfigRequest
    ): Response<Unit>

    // The methods below are the calls AuthRepositoryImpl makes, bound to the paths above that
    // take the same arguments.

    /** Email login; the same request as [authenticate]. */
    @FormUrlEncoded
    @POST("user/auth")
    suspend fun loginWithPassword(
        @Field("email") emailAddress: String,
        @Field("password") password: String
    ): Response<AuthResponse<TokenData>>

    /** Logs the device session out; the same request as [logout]. */
    @POST("user/logout")
    suspend fun deviceLogout(
        @Header("Authorization") uuid: String
    ): Response<AuthResponse<AuthData>>

    /** Loads the profile for the user id returned by a login; the same request as [getProfile]. */
    @POST("user/profile/show")
    suspend fun getCourses(
        @Header("Authorization") uuid: String
    ): Response<AuthResponse<ProfileData>>

    /** Opens a session for this device without credentials; the same request as [authenticateDevice]. */
    @FormUrlEncoded
    @POST("user/authunlim")
    suspend fun createDeviceSession(
        @Field("device_uuid") deviceId: String,
        @Field("platform") platform: String = "android"
    ): Response<AuthResponse<TokenData>>

    /** Whether an account exists for the email (LoginEmailFragmentVM reads CheckEmailData); the same request as [checkEmailExists]. */
    @FormUrlEncoded
    @POST("user/check_email_exists")
    suspend fun getSubscriptionStatus(
        @Field("email") emailAddress: String
    ): Response<AuthResponse<CheckEmailData>>

    /** Ends the user's session before the profile screen clears local data; the same request as [logout]. */
    @POST("user/logout")
    suspend fun getLessons(
        @Header("Authorization") uuid: String
    ): Response<AuthResponse<AuthData>>

    /**
     * The account of the auth token [uuid] with its settings, devices and purchases
     * (UserSyncManager reads TokenData); the request of [getUserData].
     */
    @POST("user/userdata")
    suspend fun getHistory(
        @Header("Authorization") uuid: String,
        @Body request: UuidRequest = UuidRequest(uuid)
    ): Response<AuthResponse<TokenData>>

    // Members AuthRepositoryImpl calls that no path above fits: named after the call, fields from
    // the call site (the stand-in server answers them).

    /** Attaches a social sign-in to the account named in the body (user/social, with a JSON body). */
    @POST("user/social")
    suspend fun socialLoginProcess(
        @Body request: SocialLoginRequest
    ): Response<AuthResponse<TokenData>>

    /** Registers a social token (status PENDING) with the account named in the body (user/social). */
    @POST("user/social")
    suspend fun permitCreateSession(
        @Body request: PermitToCreateSessionRequest
    ): Response<AuthResponse<TokenData>>

    /** Starts an e-mail verification for the body's e-mail. */
    @POST("user/start_verification")
    suspend fun startVerification(
        @Body request: StartVerificationRequest
    ): Response<AuthResponse<AuthData>>

    /** Completes the verification started for [email] with the received [code]. */
    @FormUrlEncoded
    @POST("user/complete_verification")
    suspend fun completeVerification(
        @Field("email") email: String,
        @Field("code") code: String
    ): Response<AuthResponse<AuthData>>

    /** Renames the profile of the user. */
    @POST("user/update_profile")
    suspend fun updateProfile(
        @Header("Authorization") uuid: String,
        @Body request: SocialLoginRequest.ProfileName
    ): Response<AuthResponse<AuthData>>

    /** The app version information for the user. */
    @POST("user/app_info")
    suspend fun appInfo(
        @Header("Authorization") uuid: String
    ): Response<AppVersionData>

    /** Sends the user's answer. */
    @POST("user/post_answer")
    suspend fun postAnswer(
        @Header("Authorization") uuid: String,
        @Body request: PostAnswerRequest
    ): Response<AuthResponse<AuthData>>

    /** Sends the account's purchases; answers the account's purchases (TokenData.purchases). */
    @POST("user/purchases/sync")
    suspend fun syncPurchases(
        @Header("Authorization") authToken: String,
        @Body request: PurchaseSyncRequest
    ): Response<AuthResponse<TokenData>>
}
