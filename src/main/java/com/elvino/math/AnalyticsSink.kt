package com.elvino.math

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.utils.storage.AnalyticsStorage
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The app's analytics pipeline (provider 16, AnalyticsManager): each event gets the install-wide
 * static params and the per-send extra params, is encrypted with the analytics cipher and sent to the
 * analytics server (sendAnalyticsEvent); an event that cannot be sent is stored in [eventStore] and
 * uploaded later by AnalyticsWorker.
 *
 * Arguments in the order provider 16 passes them: context, the `.anal.cfg` preferences (provider 17),
 * the analytics cipher (provider 6), the analytics key store, the stored-events repository
 * (provider 2), the settings, the analytics transport (provider 5), the device price cohorts
 * (provider 21), the application scope, the Branch manager and the remote config.
 */
class AnalyticsSink(
    val context: Context,
    private val preferences: SharedPreferences,
    val encryptor: PaymentMarker,
    val analyticsStorage: AnalyticsStorage,
    val eventStore: AnalyticsLocalRepository,
    private val settings: UserPreferences,
    val remote: RemoteRepository2,
    private val devicePrice: DevicePriceUseCase,
    private val appScope: AppScopeHolder,
    private val branchManager: BranchIOAnalyticsManager,
    private val remoteConfig: FirebaseRemoteConfigRepository
) : AnalyticsManager {

    /** Params that hold for the whole install: device, OS, app and install facts. */
    val staticParams: StateFlow<Map<String, String>> = MutableStateFlow(buildStaticParams())

    override fun logEvent(event: AnalyticsEvent) {
        appScope.scope.launch { sendAnalyticsEvent(event, this@AnalyticsSink) }
    }

    private fun buildStaticParams(): Map<String, String> = mapOf(
        KEY_DEVICE_ID to deviceId(),
        KEY_PLATFORM to "android",
        KEY_DEVICE_MODEL to Build.MODEL.orEmpty(),
        KEY_OS_VERSION to Build.VERSION.RELEASE.orEmpty(),
        KEY_APP_VERSION to getAppVersionName(context),
        KEY_FIRST_VERSION to analyticsStorage.getFirstVersion(),
        KEY_INSTALL_SOURCE to analyticsStorage.getSourceReadable()
    )

    /** A random id made on the first run and kept in the analytics preferences. */
    private fun deviceId(): String {
        preferences.getString(PREF_DEVICE_ID, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(PREF_DEVICE_ID, id).apply()
        return id
    }

    companion object {
        private const val PREF_DEVICE_ID = "analytics_device_id"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_PLATFORM = "platform"
        private const val KEY_DEVICE_MODEL = "deviceModel"
        private const val KEY_OS_VERSION = "osVersion"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_FIRST_VERSION = "firstVersion"
        private const val KEY_INSTALL_SOURCE = "installSource"
        private const val KEY_USER_ID = "userId"
        private const val KEY_LANGUAGE = "lang"
        private const val KEY_HAS_SUBSCRIPTION = "hasSubscription"
        private const val KEY_CONFIG_VERSION = "configVersion"
        private const val KEY_DEVICE_PRICE_TEST = "devicePriceTest"

        /** Params read at each send: the user, the subscription, the config and the price cohort. */
        @JvmStatic
        fun extraParams(sink: AnalyticsSink): Map<String, String> = buildMap {
            sink.settings.userUuid?.let { put(KEY_USER_ID, it) }
            put(KEY_LANGUAGE, Locale.getDefault().language)
            put(KEY_HAS_SUBSCRIPTION, sink.settings.hasSubscription().toString())
            put(KEY_CONFIG_VERSION, (sink.remoteConfig as AIChatConfigProvider).getConfigVersion().toString())
            put(
                KEY_DEVICE_PRICE_TEST,
                when {
                    sink.devicePrice.isDevicePriceTest -> "low"
                    sink.devicePrice.isHighDevicePriceTest -> "high"
                    else -> "none"
                }
            )
        }
    }
}
