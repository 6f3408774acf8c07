package com.elvino.math

import android.content.Context
import android.os.Build
import com.elvino.math.data.model.utils.storage.AnalyticsStorage

/**
 * The device and install facts attached to analytics (provider 43): device, OS, app version, the
 * version first installed, the install source and the signed-in user.
 */
class DeviceStatsTracker(
    private val context: Context,
    private val settings: UserPreferences,
    private val analyticsStorage: AnalyticsStorage
) {

    fun stats(): Map<String, String> = buildMap {
        put("device_model", Build.MODEL.orEmpty())
        put("device_manufacturer", Build.MANUFACTURER.orEmpty())
        put("os_version", Build.VERSION.RELEASE.orEmpty())
        put("app_version", getAppVersionName(context))
        put("first_version", analyticsStorage.getFirstVersion())
        put("install_source", analyticsStorage.getSourceReadable())
        settings.userUuid?.let { put("user_id", it) }
    }
}
