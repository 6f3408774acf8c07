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
    private var started: android.app.Application? = null

    /** The graph that the application built, once the application's own start has asked for the device account. */
    fun graph(): AppComponent {
        val application = RuntimeEnvironment.getApplication()
        if (started !== application) {
            started = application
            firstStart()
        }
        TestHost.bindRoomInvalidationService()
        return (application as Application).generatedComponent() as AppComponent
    }

    /**
     * Robolectric creates the application before the test, and its start (the store check that
     * empties a store it finds filled, the URLs, the device account from user/authunlim) goes on
     * once Room's service is bound, while the device has no ANDROID_ID yet: the device account is
     * refused, as on a device whose id can't be read. The test goes on after that request, so that
     * what it stores is neither emptied by the check nor replaced by a device account; then the
     * device gets its own id.
     */
    private fun firstStart() {
        TestServer.server
        TestHost.validatedNetwork()
        TestHost.freshWorkManager()
        TestHost.freshComposeDispatcher()
        val asked = deviceLogIns()
        TestHost.bindRoomInvalidationService()
        until(60) { deviceLogIns() > asked }
        TestHost.androidId("robolectric-${java.util.UUID.randomUUID()}")
    }

    /** How often the stand-in server was asked for a device account (admin/requests). */
    private fun deviceLogIns(): Int {
        val c = java.net.URL("http://127.0.0.1:${TestServer.HTTP_PORT}/admin/requests").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        return c.inputStream.bufferedReader().use { it.readText() }.split("\"user/authunlim\"").size - 1
    }

    /** The socket of the running app's chat. */
    private fun socket() = graph().commentsSyncManager.get().socketEvents.socket

    /** The settings store of the running app (to put the app in a state before it starts). */
    fun settings(): UserPreferences = graph().userPreferences.get()

    /**
     * Starts the stand-in server and MainActivity, and runs until the splash has routed. The base
     * URLs point at the stand-in server from the first request on: in the settings, as a first run
     * would leave them (Remote Config's published value, set for the test run in the pom, says the
     * same); the device has a working network and its ANDROID_ID.
     */
    fun start(intent: Intent? = null): ActivityController<MainActivity> {
        graph()
        // A start of the app is a new process, whose socket joins as the stored profile.
        socket().disconnect()
        until(5) { !socket().connected() }
        val local = "http://127.0.0.1:${TestServer.HTTP_PORT}/"
        val socket = "http://127.0.0.1:${TestServer.SOCKET_PORT}/"
        val urls = BaseURLsConfig(TestServer.API_URL, TestServer.API_URL, socket, socket,
            local + "event/bulk/", local + "event/bulk/", local, local + "push/api/", local)
        settings().urlsConfig = urls
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create().start().resume().visible()
        val nav = controller.get().findNavController(R.id.nav_host_fragment)
        until { nav.currentDestination?.id != R.id.splashFragment }
        return controller
    }

    /**
     * Runs the main looper (and so the app's coroutines on it) until [done] holds, up to [seconds]
     * of the looper's time and of real time: the network, the database and the stand-in server
     * work at the machine's speed. The looper's clock runs ahead by [seconds] at most.
     */
    fun until(seconds: Int = 30, done: () -> Boolean): Boolean {
        val end = System.nanoTime() + seconds * 1_000_000_000L
        var ahead = seconds * 10
        while (true) {
            if (done()) return true
            val late = System.nanoTime() >= end
            if (late && ahead <= 0) return done()
            if (ahead-- > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(if (ahead > 0) 5 else 10)
        }
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.nav_host_fragment)

    /** The fragment that the main navigation host shows. */
    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment
}
