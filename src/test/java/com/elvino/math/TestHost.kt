package com.elvino.math

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.room.MultiInstanceInvalidationService
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What Android itself would provide the app and Robolectric leaves to the test.
 */
object TestHost {
    /**
     * Robolectric starts no service for bindService and answers every binding with no component
     * and no binder. The databases' multi-instance invalidation binds Room's own service while the
     * application is created, before a test runs, so the pending answer is filled in here with
     * Room's service, as Android would bind it.
     */
    fun bindRoomInvalidationService() {
        val application = RuntimeEnvironment.getApplication()
        val shadow = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val pending = ShadowInstrumentation::class.java.getDeclaredField("defaultServiceConnectionData")
            .apply { isAccessible = true }.get(shadow)
        val binder = MultiInstanceInvalidationService().onBind(Intent(application, MultiInstanceInvalidationService::class.java))
        val wrapper = pending.javaClass
        wrapper.getField("componentNameForBindService").apply { isAccessible = true }
            .set(pending, ComponentName(application, MultiInstanceInvalidationService::class.java))
        wrapper.getField("binderForBindService").apply { isAccessible = true }.set(pending, binder)
    }

    /** Robolectric's network is connected but not validated; a device on a working network is both. */
    fun validatedNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // Android tells the callbacks registered before (WorkManager's, at the application's start).
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    /** Every device has an ANDROID_ID; Robolectric's has none until one is set. */
    fun androidId(id: String = "robolectric-device-1") {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    /**
     * Each start of an app on a device is a new process with a new WorkManager. Robolectric keeps
     * WorkManager's process-wide instance from an earlier test's application; it is dropped so that
     * this application's own configuration (its worker factory) builds the next one.
     */
    fun freshWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
