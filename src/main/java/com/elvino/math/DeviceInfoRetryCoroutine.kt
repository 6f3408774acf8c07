/*
 * Fetches device info through the repository's IoRunner and stores a success as the settings
 * repository's deviceInfo, logging any failure. It makes one guarded attempt, waits, then makes
 * one last attempt that is not guarded.
 */
package com.elvino.math

import com.elvino.math.data.model.main.device_info.DeviceInfoResponse
import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Fetches the device info, retrying on [IOException] with a growing delay, and stores the result.
 */
class DeviceInfoRetryCoroutine(
    private val repository: UserSyncManager
) {
    suspend fun run() {
        val retries = 1
        var currentDelay = 100L
        val factor = 2.0
        val cap = 1000L
        var attempt = 0
        // With retries at 1 this body runs at most once, so an IOException costs one 100 ms delay
        // and the doubled 200 ms is never used.
        while (attempt < retries) {
            try {
                val result = CommonUtils2.retryWithDefaults { (repository.deviceInfoRepository as IoRunner).fetchRemote() }
                handleResult(result)
                return
            } catch (e: IOException) {
                ErrorLogger.e(e)
                delay(currentDelay)
                currentDelay = minOf((currentDelay * factor).toLong(), cap)
                attempt++
            }
        }
        // An IOException thrown here is not caught and leaves run.
        val result = CommonUtils2.retryWithDefaults { (repository.deviceInfoRepository as IoRunner).fetchRemote() }
        handleResult(result)
    }

    private fun handleResult(result: kotlin.Result<Any?>) {
        result.onSuccess { response ->
            repository.settingsRepository.deviceInfo = response as DeviceInfoResponse?
        }
        result.exceptionOrNull()?.let(ErrorLogger::e)
    }
}
