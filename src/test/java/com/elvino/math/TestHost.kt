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
    fun androidId(id: String) {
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

    /**
     * Each start of an app is a new process, whose Compose UI dispatcher (AndroidUiDispatcher.Main)
     * runs on that process's Choreographer and main looper. Robolectric keeps the dispatcher of an
     * earlier test's application, and drops the looper messages and frames that it had asked for
     * when that test ended, which leaves it waiting for them: the screens would not recompose.
     * It is set on this test's Choreographer, its waits cleared, and what it holds dispatched.
     */
    fun freshComposeDispatcher() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]!!
        val choreographer = android.view.Choreographer.getInstance()
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(dispatcher, "choreographer", choreographer)
        set(type.getMethod("getFrameClock").invoke(dispatcher), "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        (dispatcher as kotlinx.coroutines.CoroutineDispatcher).dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
    }
}
