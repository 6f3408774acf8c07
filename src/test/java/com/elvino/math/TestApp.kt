package com.elvino.math

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.elvino.math.data.model.common.remote_config.BaseURLsConfig
import com.elvino.math.ui.main_activity.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app as a user meets it: the application's own graph, MainActivity started from it, and the
 * main looper run until the screens settle.
 */
object TestApp {
    /** The graph that the application built. */
    fun graph(): AppComponent {
        TestHost.bindRoomInvalidationService()
        return (RuntimeEnvironment.getApplication() as Application).generatedComponent() as AppComponent
    }

    /** The settings store of the running app (to put the app in a state before it starts). */
    fun settings(): UserPreferences = graph().settingsRepository.get()

    /**
     * Starts the stand-in server and MainActivity, and runs until the splash has routed. The base
     * URLs point at the stand-in server from the first request on: in the settings, as a first run
     * would leave them (Remote Config's published value, set for the test run in the pom, says the
     * same); the device has a working network and its ANDROID_ID.
     */
    fun start(intent: Intent? = null): ActivityController<MainActivity> {
        TestServer.server
        TestHost.bindRoomInvalidationService()
        TestHost.validatedNetwork()
        TestHost.androidId()
        TestHost.freshWorkManager()
        val local = "http://127.0.0.1:${TestServer.HTTP_PORT}/"
        val socket = "http://127.0.0.1:${TestServer.SOCKET_PORT}/"
        val urls = BaseURLsConfig(TestServer.API_URL, TestServer.API_URL, socket, socket,
            local + "event/bulk/", local + "event/bulk/", local, local + "push/api/")
        settings().urlsConfig = urls
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume().visible()
        val nav = controller.get().findNavController(R.id.nav_host_fragment)
        until { nav.currentDestination?.id != R.id.splashFragment }
        return controller
    }

    /** Runs the main looper (and so the app's coroutines on it) until [done] holds, up to [seconds]. */
    fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return done()
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** The fragment that the main navigation host shows. */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
}
