package com.elvino.math

import android.content.Context
import android.os.Build
import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.utils.push.PushState
import com.elvino.math.data.model.utils.storage.AnalyticsStorage
import java.util.Locale
import java.util.TimeZone

/**
 * The device record on the push server (POST device/add, provider 36's PushDeviceApi): app, OS,
 * language, time zone and install source under the user's push token, plus the Play purchase when
 * one was just bought. Built by provider 44 for PlayBillingManager and by AppWorkerFactory (as the
 * push registrar) for PushRegisterWorker.
 */
class BillingDataSync2(
    private val context: Context,
    private val analyticsStorage: AnalyticsStorage,
    private val pushApi: PushDeviceApi
) {

    /** Sends the device record; a response other than 2xx is a failure. */
    suspend fun register(userToken: String, purchase: Purchase? = null): Result<Unit> = try {
        val state = PushState(
            userToken = userToken,
            appName = context.packageName,
            appVersion = getAppVersionName(context),
            deviceOsVersion = Build.VERSION.RELEASE,
            devicePlatform = "android",
            langCode = Locale.getDefault().language,
            timezone = TimeZone.getDefault().id,
            purchaseToken = purchase?.purchaseToken,
            productId = purchase?.products?.firstOrNull(),
            purchaseAt = purchase?.purchaseTime?.toString(),
            isOrganic = (analyticsStorage.getSourceReadable() == AnalyticsStorage.Keys.V_SOURCE_ORGANIC).toString(),
            platform = "android"
        )
        val response = pushApi.registerDevice(state)
        if (response.isSuccessful) Result.success(Unit)
        else Result.failure(ApiException(response.code(), response.message()))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
