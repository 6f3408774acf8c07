/*
 * Requests device info using the Build model, brand and manufacturer, always reporting a Play
 * Store as present, and maps the outcome to a Result.
 */
package com.elvino.math

import android.os.Build

import com.elvino.math.data.model.main.device_info.DeviceInfoResponse

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

import kotlin.Result

class DeviceInfoFetchCoroutine(
    private val owner: IoRunner
) {

    suspend operator fun invoke(): Result<DeviceInfoResponse?> {
        try {
            val model = Build.MODEL
            val brand = Build.BRAND
            val manufacturer = Build.MANUFACTURER

            val repository = owner.repository
            // If any Build field is null, the non-null assertion throws, and the catch below
            // returns that exception as a failure.
            val response = repository.getDeviceInfo(model = model!!, brand = brand!!, manufacturer = manufacturer!!, hasPlayStore = true, )

            // A missing body fails with this generic IOException before the status code is even
            // checked.
            val body = response.body ?: return Result.failure(IOException("Request failed, Please try again later!"))

            return if (!response.isSuccessful()) {
                Result.failure(ApiException(response.code(), response.message()))
            } else {
                if (body.isSuccess) Result.success(body)
                else Result.failure(ApiException(body.message))
            }

        } catch (t: Exception) {
            // Cancellation is rethrown rather than wrapped, so cancelling the coroutine still
            // stops it.
            if (t is CancellationException) throw t
            ErrorLogger.e(t)
            return Result.failure(t)
        }
    }

}
