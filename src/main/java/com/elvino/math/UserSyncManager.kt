package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.main.auth.TokenData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.Result

class UserSyncManager(
    val context: Context,
    private val authRepository: AuthRepository,
    private val purchaseRepository: BillingDataSync,
    private val deviceInfoRepository: Marker,
    private val settingsRepository: UserPreferences
) : SyncManager {

    private var syncJob: Job? = null

    /**
     * At most two requests are made. An IOException on the first waits 100 ms before the second,
     * and any other exception, or any from the second, reaches the caller.
     */
    private suspend fun fetchTokenWithRetry(): Result<TokenData> {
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
                Logger.e(e)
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

    override fun syncUserSettings(): Job? {
        val uuid = settingsRepository.getProfile()?.uuid ?: return null
        return ApplicationScope.launch {
            val ignore = authRepository.checkSettingsValidityAndIgnore(uuid)
            if (ignore) return@launch
            refreshSettings()
        }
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
