package com.elvino.math

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.elvino.math.data.model.main.auth.TokenData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.Result

class UserSyncManager(
    val context: Context,
    val authRepository: AuthRepository,
    private val purchaseRepository: BillingDataSync,
    val deviceInfoRepository: Marker,
    val settingsRepository: UserPreferences
) : SyncManager, SessionRepository, AuthRepository2 {

    private var syncJob: Job? = null

    /** The device id sent to user/authunlim and as the push-token fingerprint. */
    @SuppressLint("HardwareIds")
    private fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * At most two requests are made. An IOException on the first waits 100 ms before the second,
     * and any other exception, or any from the second, reaches the caller.
     */
    private suspend fun fetchTokenWithRetry(): Result<TokenData?> {
        var delayMs = 100L
        val maxDelayMs = 1000L
        val backoffFactor = 2.0

        // One attempt that backs off after an IOException, then a final attempt whose errors are not caught
        repeat(1) {
            try {
                val authToken = deviceId()
                // Requires authRepository to be an AuthRepositoryImpl, or the cast throws.
                val response = (authRepository as AuthRepositoryImpl).getHistory(
                    authToken
                )
                return response.map { it.data }
            } catch (e: IOException) {
                ErrorLogger.e(e)
                delay(delayMs)
                delayMs = minOf((delayMs * backoffFactor).toLong(), maxDelayMs)
            }
        }
        val authToken = deviceId()
        val response = (authRepository as AuthRepositoryImpl).getHistory(
            authToken
        )
        return response.map { it.data }
    }

    /**
     * Restores the session: without a stored account the device account (user/authunlim) is
     * fetched and its profile stored; then the syncs start.
     */
    override fun startSync(): Deferred<Unit> = ApplicationScope.async {
        if (settingsRepository.getProfile()?.uuid.isNullOrBlank()) {
            val userUid = runCatching { fetchTokenWithRetry() }.getOrElse { Result.failure(it) }
                .onFailure { ErrorLogger.e(it) }
                .getOrNull()?.userUid
            if (!userUid.isNullOrBlank()) {
                authRepository.getCourses(userUid).getOrNull()?.data?.let {
                    settingsRepository.setProfile(it.user)
                }
            }
        }
        syncUserPurchases()
        syncAuthData()
        syncUserSettings()
        syncUserDevices()
        Unit
    }

    /** Reloads the stored account's profile (user/profile/show). */
    override fun syncAuthData(): Job? {
        // Without a stored profile uuid nothing is launched and null is returned, as in the other
        // sync methods.
        val uuid = settingsRepository.getProfile()?.uuid?.takeIf { it.isNotBlank() } ?: return null
        return ApplicationScope.launch {
            authRepository.getCourses(uuid)
                .onSuccess { response -> response.data?.let { settingsRepository.setProfile(it.user) } }
                .onFailure { ErrorLogger.e(it) }
        }
    }

    /** Sends this install's experiment settings for the account (user/experiments/store). */
    override fun syncUserSettings(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid?.takeIf { it.isNotBlank() } ?: return null
        return ApplicationScope.launch {
            authRepository.storeExperimentConfig(uuid).onFailure { ErrorLogger.e(it) }
        }
    }

    /** Registers this device's push token for the account (user/pushtoken). */
    override fun syncUserDevices(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid?.takeIf { it.isNotBlank() } ?: return null
        return ApplicationScope.launch {
            sendToken(uuid)
        }
    }

    /**
     * Starts the sync job on the first call and returns it.
     * Later calls return the same job instead of starting another one.
     */
    override fun ensureSyncJob(): Job = synchronized(this) {
        // The lock stops two concurrent first calls from launching two jobs. A finished job is
        // still returned, not restarted.
        if (syncJob == null) {
            syncJob = ApplicationScope.launch {
                sendTokenSafely()
            }
        }
        syncJob!!
    }

    private suspend fun sendTokenSafely() {
        val uuid = settingsRepository.getProfile()?.uuid?.takeIf { it.isNotBlank() } ?: return
        sendToken(uuid)
    }

    /** Sends the stored push token; nothing is sent while there is none. */
    private suspend fun sendToken(uuid: String) {
        val pushToken = settingsRepository.getPushToken()
        if (pushToken.isNullOrBlank()) return
        try {
            val response = (authRepository as AuthRepositoryImpl).api.updatePushToken(uuid, pushToken, deviceId())
            if (!response.isSuccessful) ErrorLogger.e(retrofit2.HttpException(response))
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
    }

    /** Loads the account's billing state (billing/show/v2) into the settings. */
    override fun syncUserPurchases(): Job? {
        // Only a stored account has billing state on the server.
        if (settingsRepository.getProfile()?.uuid.isNullOrBlank()) return null
        return ApplicationScope.launch {
            purchaseRepository.fetchSubscriptions()
                .onSuccess { response -> response.data?.let { settingsRepository.setBillingData(it) } }
                .onFailure { ErrorLogger.e(it) }
        }
    }
}
