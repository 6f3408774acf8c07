package com.elvino.math

import com.elvino.math.data.model.main.auth.AuthData
import com.elvino.math.data.model.main.auth.AuthResponse
import com.elvino.math.data.model.main.auth.CheckEmailData
import com.elvino.math.data.model.main.auth.CheckEmailStatusData
import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.PurchaseSyncRequest
import com.elvino.math.data.model.main.auth.SocialServiceName
import com.elvino.math.data.model.main.auth.TokenData
import kotlinx.coroutines.flow.Flow

/**
 * The account backend (AuthApi, the user/... endpoints), implemented by [AuthRepositoryImpl]
 * (provider 34). Every call answers a Result and never throws.
 */
interface AuthRepository {
    /** Whether the e-mail of the user [userId] is verified (user/check_email_verified). */
    suspend fun checkEmailVerification(userId: String): Result<AuthResponse<CheckEmailStatusData>>

    /** A session for the device [userId] without credentials (user/authunlim). */
    suspend fun createSession(userId: String): Result<AuthResponse<TokenData>>

    /** Logs the user [courseId] (its uuid) out (user/logout). */
    suspend fun getLessons(courseId: String): Result<AuthResponse<AuthData>>

    /** The profile of the user whose uuid is [courseId] (user/profile/show). */
    suspend fun getCourses(courseId: String): Result<AuthResponse<ProfileData>>

    /** Whether an account exists for the e-mail [userId] (user/check_email_exists). */
    suspend fun getSubscriptionStatus(userId: String): Result<AuthResponse<CheckEmailData>>

    /** Attaches the social token to the account [aUserId] (user/social, SocialLoginRequest). */
    suspend fun socialLoginProcess(
        aUserId: String,
        aToken: String,
        aDevices: SocialServiceName
    ): Result<AuthResponse<TokenData>>

    suspend fun socialRegisterProcess(
        aUserId: String,
        aToken: String,
        aDevices: String,
    ): Result<AuthResponse<TokenData>>

    suspend fun startVerification(email: String): Result<AuthResponse<AuthData>>

    suspend fun updateProfile(userId: String, profileName: String): Result<AuthResponse<AuthData>>

    /** Signs in with a provider token (user/oauth). */
    suspend fun oauthLogin(token: String, provider: OAuthProvider): Result<AuthResponse<TokenData>>

    suspend fun completeVerification(email: String, code: String): Result<AuthResponse<AuthData>>

    /** E-mail login (user/auth). */
    suspend fun loginWithPassword(email: String, password: String): Result<AuthResponse<TokenData>>

    suspend fun logoutProcess(userId: String): Result<AuthResponse<AuthData>>

    suspend fun appInfo(userId: String): Result<AppVersionData>

    /** Stores the experiment flags of this install for the user (user/experiments/store). */
    suspend fun storeExperimentConfig(userId: String): Result<Unit>

    /** Turns multitask on for the user (user/multi-task). */
    suspend fun requestMultiTask(userId: String): Result<Unit>

    suspend fun submitAnswer(userId: String, answer: String): Result<AuthResponse<AuthData>>

    /** The data of the account whose auth token is [userId] (user/userdata): user, settings, devices, purchases. */
    suspend fun getHistory(userId: String): Result<AuthResponse<TokenData>>

    /** Deletes the account of the user [userId] (its uuid) on the server (user/delete). */
    suspend fun getTestConfig(userId: String): Result<AuthResponse<AuthData>>

    /** Reloads the signed-in account's profile and stores it. */
    suspend fun refreshUser(): Result<AuthResponse<ProfileData>>

    /** Sends this install's settings for the signed-in account. */
    suspend fun syncSettings(): Result<Unit>

    // Whether a sync of the account [uuid] is to be ignored (UserSyncManager asks before each).

    suspend fun checkAuthValidityAndIgnore(uuid: String): Boolean

    suspend fun checkSettingsValidityAndIgnore(uuid: String): Boolean

    suspend fun checkDeviceValidityAndIgnore(uuid: String): Boolean

    suspend fun checkPurchaseValidityAndIgnore(uuid: String): Boolean

    /** Sends the account's purchases (user/purchases/sync) and emits what the server answered. */
    fun syncPurchases(authToken: String, request: PurchaseSyncRequest): Flow<SyncResult>
}
