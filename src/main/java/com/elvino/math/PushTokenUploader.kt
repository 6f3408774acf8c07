package com.elvino.math

import android.annotation.SuppressLint
import android.provider.Settings
import com.elvino.math.data.features.utils.push.PushRegisterWorker

/**
 * Sends the push token to the account of the signed-in user (`user/pushtoken`), with this
 * device's id as the fingerprint.
 */
class PushTokenUploader(private val worker: PushRegisterWorker, private val token: String) {

    @SuppressLint("HardwareIds")
    suspend operator fun invoke(): Result<Unit> = try {
        val uuid = worker.settings.getProfile()?.uuid ?: throw IllegalStateException("No signed-in user")
        val fingerprint = Settings.Secure.getString(worker.applicationContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val response = (worker.authRepository as AuthRepositoryImpl).api.updatePushToken(uuid, token, fingerprint)
        if (response.isSuccessful) Result.success(Unit) else Result.failure(ApiException(response.code(), response.message()))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
