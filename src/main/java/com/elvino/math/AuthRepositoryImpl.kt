/*
 * Wraps AuthApi calls into Kotlin Result values for the login, verification, profile, answer and
 * sync flows. Most suspend methods switch to Dispatchers.IO, build the request body, call the api
 * and pass the Retrofit response to toResult. toResult turns a missing body, an HTTP error or a
 * non-SUCCESS status into a failure, and any exception thrown on the way also ends as a failure
 * instead of propagating. logoutProcess, appInfo, storeExperimentConfig and requestMultiTask skip
 * toResult, check only the HTTP success flag, and run on the caller's dispatcher. The
 * account-bound helpers read the stored account uuid from the context on every call, so the
 * validity checks compare a sync's uuid against the account signed in at that moment.
 */
package com.elvino.math

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.elvino.math.data.model.main.auth.AuthData
import com.elvino.math.data.model.main.auth.AuthResponse
import com.elvino.math.data.model.main.auth.CheckEmailData
import com.elvino.math.data.model.main.auth.CheckEmailStatusData
import com.elvino.math.data.model.main.auth.MultiTaskRequest
import com.elvino.math.data.model.main.auth.OAuthProvider
import com.elvino.math.data.model.main.auth.PermitToCreateSessionRequest
import com.elvino.math.data.model.main.auth.PostAnswerRequest
import com.elvino.math.data.model.main.auth.ProfileData
import com.elvino.math.data.model.main.auth.PurchaseSyncRequest
import com.elvino.math.data.model.main.auth.SocialLoginRequest
import com.elvino.math.data.model.main.auth.SocialServiceName
import com.elvino.math.data.model.main.auth.StartVerificationRequest
import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.data.model.main.auth.SubmitAnswerRequest
import com.elvino.math.data.model.main.auth.TestConfigDataRequest
import com.elvino.math.data.model.main.auth.TestConfigRequest
import com.elvino.math.data.model.main.auth.TokenData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response

class AuthRepositoryImpl(
    val context: Context?,
    val api: AuthApi,
    private val remoteConfigRepository: FirebaseRemoteConfigRepository
) : AuthRepository {

    /**
     * Maps a response to a Result through three checks in a fixed order: body present, HTTP
     * success, then the body's own status. For example, an HTTP 200 whose body has status PENDING
     * still fails with an ApiException. Only a successful reply whose status is SUCCESS yields
     * Result.success with the whole wrapper.
     */
    fun <T : AuthData> toResult(apiResult: Response<AuthResponse<T>>): Result<AuthResponse<T>> {
        return try {
            // The body check comes before the HTTP-success check, so a response without a body
            // yields the generic IOException whatever its status code. HttpException is only built
            // for an unsuccessful response that still has a body.
            val data = apiResult.data
            if (data == null) {
                Result.failure(IOException("Request failed, Please try again later!"))
            } else {
                if (apiResult.isSuccessful()) {
                    // A successful HTTP reply can still report a failed operation. The server's
                    // message, which may be null, becomes the ApiException text.
                    if (data.status != Status.SUCCESS) {
                        Result.failure(ApiException(data.data?.message))
                    } else {
                        Result.success(data)
                    }
                } else {
                    Result.failure(
                        HttpException(
                            apiResult.errorCode(),
                            apiResult.errorMessage()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // This is the only place in the class that logs through ErrorLogger. The per-method
            // catch blocks return their failures without logging.
            ErrorLogger.log(e)
            Result.failure(e)
        }
    }

    override suspend fun checkEmailVerification(userId: String): Result<AuthResponse<CheckEmailStatusData>> {
        // The same shape recurs in the api methods below. The outer catch covers exceptions thrown
        // by the api call itself, such as network errors, because toResult only handles a Response
        // that has already arrived.
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.checkEmailVerified(userId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun createSession(userId: String): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.createDeviceSession(userId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    }

    override suspend fun getLessons(courseId: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.getLessons(courseId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun getCourses(courseId: String): Result<AuthResponse<ProfileData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.getCourses(courseId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun getSubscriptionStatus(userId: String): Result<AuthResponse<CheckEmailData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.getSubscriptionStatus(userId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * The lint suppression covers reading Settings.Secure.ANDROID_ID, which is sent as the device
     * id in the request.
     */
    @SuppressLint("HardwareIds")
    override suspend fun socialLoginProcess(
        aUserId: String,
        aToken: String,
        aDevices: SocialServiceName
    ): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                // The service field is the enum constant's name. It is sent together with the
                // token and this device's ANDROID_ID, looked up through the context's content
                // resolver.
                val socialLoginRequest = SocialLoginRequest(
                    userId = aUserId,
                    dataToken = SocialLoginRequest.Token(
                        aDevices.name,
                        aToken,
                        Settings.Secure.getString(
                            context?.contentResolver, Settings.Secure.ANDROID_ID
                        )
                    )
                )
                toResult(api.socialLoginProcess(socialLoginRequest))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    }

    @SuppressLint("HardwareIds")
    override suspend fun socialRegisterProcess(
        aUserId: String,
        aToken: String,
        aDevices: String,
    ): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike socialLoginProcess, the service name arrives as a plain string. The token
                // entry is stamped with today's date from Tools.getToDayDate and sent with status
                // PENDING.
                val permitToCreateSessionRequest = PermitToCreateSessionRequest(
                    dataToken = PermitToCreateSessionRequest.DataToken(
                        lastUsedDate = Tools.getToDayDate(),
                        serviceName = aDevices,
                        deviceId = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID),
                        token = aToken,
                    ),
                    status = Status.PENDING,
                    userId = aUserId
                )
                toResult(api.permitCreateSession(permitToCreateSessionRequest))
            } catch (e: Exception) {
                // The labelled return gives the same value as a bare Result.failure(e) expression
                // would, since the catch block is the last expression of the lambda.
                return@withContext Result.failure(e)
            }
        }
    }

    override suspend fun startVerification(email: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(
                    api.startVerification(
                        StartVerificationRequest(email)
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun updateProfile(userId: String, profileName: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(
                    api.updateProfile(
                        userId, SocialLoginRequest.ProfileName(profileName)
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun oauthLogin(token: String, provider: OAuthProvider): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                // The provider goes to the server as its enum constant name string.
                toResult(api.oauthLogin(token, provider.name))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun completeVerification(email: String, code: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.completeVerification(email, code))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun loginWithPassword(email: String, password: String): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.loginWithPassword(email, password))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * There is no withContext here, so this runs on whichever dispatcher the caller uses. On
     * success a null body makes requireNotNull throw IllegalArgumentException, which the catch
     * turns into a failure. On an HTTP error the failure is a plain Throwable holding the error
     * message.
     */
    override suspend fun logoutProcess(userId: String): Result<AuthResponse<AuthData>> {
        return try {
            val response = api.deviceLogout(userId)
            if (response.isSuccessful()) {
                Result.success(requireNotNull(response.data))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same shape as logoutProcess, but it returns the bare AppVersionData rather than an
     * AuthResponse wrapper, and it never goes through the status check of toResult.
     */
    override suspend fun appInfo(userId: String): Result<AppVersionData> {
        return try {
            val response = api.appInfo(userId)
            if (response.isSuccessful()) {
                Result.success(requireNotNull(response.data))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun storeExperimentConfig(
        userId: String
    ): Result<Unit> {
        return try {
            // Reads the remote-config flag as a Boolean through the concrete implementation,
            // defaulting to false when it is null. If the repository is another implementation,
            // the cast throws ClassCastException, which the Throwable catch returns as a failure.
            val item1Value =
                (remoteConfigRepository as FirebaseRemoteConfigRepositoryImpl).getValue(
                    Boolean::class.java, "AndroidIsBlurNewMessage"
                ) ?: false
            // The flag is sent as the string "true" or "false", not as a JSON boolean.
            val dataPost = TestConfigRequest(
                data = TestConfigDataRequest(
                    isNewBlur = item1Value.toString()
                )
            )
            // The api's answer is not inspected. The method reports success whenever the call
            // returns without throwing.
            api.storeExperimentConfig(userId, dataPost)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun requestMultiTask(userId: String): Result<Unit> {
        return try {
            // The request is built with its default constructor values only. No data from the
            // caller besides userId is sent.
            val multiTaskRequest = MultiTaskRequest()
            val response = api.submitMultiTask(userId, multiTaskRequest)
            if (response.isSuccessful()) {
                Result.success(requireNotNull(response.data))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The answer text is nested twice, in SubmitAnswerRequest inside PostAnswerRequest, before it
     * goes to the postAnswer endpoint.
     */
    override suspend fun submitAnswer(
        userId: String,
        answer: String
    ): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(
                    api.postAnswer(
                        userId, PostAnswerRequest(
                            SubmitAnswerRequest(answer = answer)
                        )
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun getHistory(userId: String): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(
                    api.getHistory(
                        userId
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /** The signed-in account's uuid ([getAuthToken]); empty without a context or an account. */
    private fun authToken(): String = context?.getAuthToken().orEmpty()

    /** Reloads the signed-in account's profile (user/profile/show) and stores it. */
    override suspend fun refreshUser(): Result<AuthResponse<ProfileData>> =
        getCourses(authToken()).onSuccess { response ->
            response.data?.let { context?.userPreferences?.setProfile(it.user) }
        }

    /** Sends this install's settings for the signed-in account (user/experiments/store). */
    override suspend fun syncSettings(): Result<Unit> = storeExperimentConfig(authToken())

    /**
     * A sync is for the account [uuid] as it was stored when the sync started: it is ignored when
     * that uuid is blank or no longer the signed-in account (a log-out or another log-in came
     * first).
     */
    private fun isStale(uuid: String): Boolean = uuid.isBlank() || uuid != authToken()

    /**
     * All four checks share isStale, and true means the caller should drop the result. For
     * example, a uuid of "" or "a1" while "b2" is signed in gives true, while "b2" while "b2" is
     * signed in gives false.
     */
    override suspend fun checkAuthValidityAndIgnore(uuid: String): Boolean = isStale(uuid)

    override suspend fun checkSettingsValidityAndIgnore(uuid: String): Boolean = isStale(uuid)

    override suspend fun checkDeviceValidityAndIgnore(uuid: String): Boolean = isStale(uuid)

    override suspend fun checkPurchaseValidityAndIgnore(uuid: String): Boolean = isStale(uuid)

    /**
     * Sends the billing service's purchases of the account to the account (user/purchases/sync);
     * emits the account's purchases as answered, or the failure.
     */
    override fun syncPurchases(authToken: String, request: PurchaseSyncRequest): Flow<SyncResult> = flow {
        // The request runs inside withContext, but the emit below sits outside it. A flow may only
        // emit from the collector's context, and emitting from inside withContext would break that
        // rule.
        val result = withContext(Dispatchers.IO) {
            try {
                toResult(api.syncPurchases(authToken, request))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        // A successful response whose data is null still emits Success, carrying null purchases.
        // Every exception and every failed check from toResult emits Failure.
        emit(result.fold({ SyncResult.Success(it.data?.purchases) }, { SyncResult.Failure(it) }))
    }

    // The calls the password screen makes on the repository (LoginPasswordFragmentVM), each on
    // the endpoint that takes its arguments.

    /** E-mail login: POST user/auth, answering the user id of the account. */
    suspend fun login(email: String?, password: String): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                // A null e-mail is sent as an empty string, so the request still reaches the
                // server instead of failing locally.
                toResult(api.authenticate(email.orEmpty(), password))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /** The profile of the user [userId] (POST user/profile/show). */
    suspend fun getProfile(userId: String): Result<AuthResponse<ProfileData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.getProfile(userId))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Attaches an e-mail and password to the stored (auto-created) account [uuid]: POST
     * user/social with credentials.
     */
    suspend fun registerExistingUser(
        uuid: String,
        email: String?,
        password: String
    ): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                // The last two arguments are fixed to "android" and "email", so this call always
                // registers e-mail credentials from this platform.
                toResult(api.socialLoginWithCredentials(uuid, email.orEmpty(), password, "android", "email"))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /** Sends the password-reset e-mail (POST user/forget). */
    suspend fun resetPassword(email: String?): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                // As in login, a null e-mail is sent as the empty string.
                toResult(api.forgetPassword(email.orEmpty()))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /**
     * Creates an account (POST user/register); the first name is the part of the e-mail before
     * "@" and the last name is empty.
     */
    suspend fun register(email: String?, password: String): Result<AuthResponse<TokenData>> {
        return withContext(Dispatchers.IO) {
            try {
                val address = email.orEmpty()
                toResult(api.registerUser(address, password, address.substringBefore("@"), ""))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    /** Sends the confirmation e-mail of the account [uuid] again (POST user/email/resend). */
    suspend fun resendEmail(uuid: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                toResult(api.resendVerificationEmail(uuid))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun getTestConfig(userId: String): Result<AuthResponse<AuthData>> {
        return withContext(Dispatchers.IO) {
            try {
                // The request body names the account by the same uuid as the header.
                toResult(api.deleteUser(userId, com.elvino.math.data.model.main.auth.DeleteRequest(userId)))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
