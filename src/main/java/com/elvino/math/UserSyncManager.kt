package com.elvino.math

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.elvino.math.data.model.main.auth.TokenData
import com.elvino.math.data.model.main.auth.toRequestItem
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
                val authToken = context.getAuthToken()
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
        val authToken = context.getAuthToken()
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
            val userUid = authRepository.createSession(deviceId())
                .onFailure { ErrorLogger.e(it) }
                .getOrNull()?.data?.userUid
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

    override fun syncAuthData(): Job? {
        // Without a stored profile uuid nothing is launched and null is returned, as in the other
        // sync methods.
        val uuid = settingsRepository.getProfile()?.uuid ?: return null
        return ApplicationScope.launch {
            val ignore = authRepository.checkAuthValidityAndIgnore(uuid)
            if (ignore) return@launch
            // A failed Result falls back to the stored token, but a thrown exception ends the
            // coroutine instead.
            val tokenData = fetchTokenWithRetry().getOrNull()
            if (tokenData != null) {
                saveToken(tokenData)
                settingsRepository.saveUser(tokenData.user)
                settingsRepository.saveSettings(tokenData.toSettings())
                settingsRepository.saveAppDevices(tokenData.devices)
                settingsRepository.savePurchases(tokenData.purchases)
            } else {
                restoreToken(settingsRepository.getToken()) {}
            }
        }
    }

    /** The token of the last fetch is kept, for [restoreToken] and the purchases sync. */
    private fun saveToken(tokenData: TokenData) {
        settingsRepository.setToken(tokenData)
    }

    /**
     * When the token can't be fetched, the stored one (the account's, see UserPreferences.getToken)
     * stands in: what the settings lack of it, the billing state, is put back; then [onRestored]
     * runs. Without a stored token nothing happens.
     */
    private fun restoreToken(token: TokenData?, onRestored: () -> Unit) {
        token ?: return
        if (settingsRepository.getBillingData() == null) settingsRepository.savePurchases(token.purchases)
        onRestored()
    }

    override fun syncUserSettings(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid ?: return null
        return ApplicationScope.launch {
            val ignore = authRepository.checkSettingsValidityAndIgnore(uuid)
            if (ignore) return@launch
            refreshSettings()
        }
    }

    /** Sends this install's settings for the account (user/experiments/store). */
    private suspend fun refreshSettings() {
        authRepository.syncSettings().onFailure { ErrorLogger.e(it) }
    }

    override fun syncUserDevices(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid ?: return null
        return ApplicationScope.launch {
            val ignore = authRepository.checkDeviceValidityAndIgnore(uuid)
            if (ignore) return@launch
            scanAndSyncAppsSafely()
        }
    }

    /**
     * Reads this device's specs from the device service into the settings (DeviceInfoRetryCoroutine)
     * and sends this install's push token to the account; a failure is logged, not thrown.
     */
    private suspend fun scanAndSyncAppsSafely() {
        try {
            DeviceInfoRetryCoroutine(this).run()
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
        sendTokenSafely()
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

    /** Sends the stored push token (user/pushtoken); nothing is sent without an account or a token. */
    private suspend fun sendTokenSafely() {
        val uuid = settingsRepository.getProfile()?.uuid?.takeIf { it.isNotBlank() } ?: return
        val pushToken = settingsRepository.getPushToken()
        if (pushToken.isNullOrBlank()) return
        try {
            val response = (authRepository as AuthRepositoryImpl).api.updatePushToken(uuid, pushToken, deviceId())
            if (!response.isSuccessful) ErrorLogger.e(retrofit2.HttpException(response))
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
    }

    override fun syncUserPurchases(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid ?: return null
        return ApplicationScope.launch {
            val ignore = authRepository.checkPurchaseValidityAndIgnore(uuid)
            if (ignore) return@launch
            val purchases = purchaseRepository.sync()
            // An empty purchase list sends no request.
            if (purchases.isNotEmpty()) {
                // Without a stored auth token the coroutine ends without syncing. Only Success
                // results are saved.
                authRepository.syncPurchases(
                    settingsRepository.getToken()?.authToken ?: return@launch,
                    purchases.toRequestItem()
                ).collect {
                    if (it is SyncResult.Success) {
                        settingsRepository.savePurchases(it.purchases)
                    }
                }
            }
        }
    }
}
