/*
 * Tests of the app's start-up against the local server's admin routes. server() posts JSON to an
 * admin route and returns the reply's data object. Each test starts the app and then calls
 * nextStart, which drops the socket and runs configStore.initialize again. Each test then polls
 * the stored settings and the server's state. The IP test calls nextStart after each address
 * change and resets the address to null at the end.
 */
package com.elvino.math.startup

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elvino.math.TestApp
import com.elvino.math.TestServer
import com.elvino.math.data.features.utils.push.CloudMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start-up tasks, the workers, the socket and push against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartupSyncTest {

    /**
     * Posts body to the route on HTTP_PORT and parses the reply. Reading the input stream throws
     * on an HTTP error status, so a failing admin call fails the test.
     */
    private fun server(path: String, body: String = "{}"): JsonObject {
        val c = URL("http://127.0.0.1:${TestServer.HTTP_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /**
     * The app's next start. The first one ran before the device had its ANDROID_ID, and the device
     * account (user/authunlim) needs it: this start stores the account. A next start is a new
     * process, whose socket connects anew.
     */
    private fun nextStart() {
        // The cast gives access to the app's configStore.
        val application = RuntimeEnvironment.getApplication() as com.elvino.math.Application
        (application.configStore.socketHandler.get() as com.elvino.math.CommentsSyncManager).socketEvents.socket.disconnect()
        // Initialization runs on Dispatchers.IO, so TestApp.until can keep driving the main looper
        // while it works. The wait lasts up to 60 seconds.
        val start = CoroutineScope(Dispatchers.IO).launch { application.configStore.initialize() }
        TestApp.until(60) { start.isCompleted }
    }

    @Test
    fun startSendsTheEventsAndTheInstallAndFollowsTheBalance() {
        // Opened from an attribution link that carries the install event.
        TestApp.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://math.example/open?eventid=4711")))
        // The second start is the one that stores the device account.
        nextStart()
        val settings = TestApp.settings()
        // Both conditions must hold on the server: some analytics were received, and the tracking
        // data contains the event id from the opening link.
        assertTrue(TestApp.until(60) {
            val state = server("admin/state")
            state.getAsJsonArray("analytics").size() > 0 && state.getAsJsonArray("tracking").toString().contains("4711")
        })
        // The local flag is set once the install event has been tracked.
        assertTrue(TestApp.until(10) { settings.installEventTracked })

        // A balance set on the server reaches the stored billing state over the socket.
        val uuid = settings.profile!!.uuid!!
        // Sets this profile's balance on the server, which then has to reach the billing data
        // stored on the device.
        server("admin/user", """{"uuid":"$uuid","balance":35}""")
        assertTrue(TestApp.until(20) { settings.billingData?.balance == 35 })
    }

    @Test
    fun aNewTokenRegistersTheDeviceAndADiscountPushShowsItsNotification() {
        val application = RuntimeEnvironment.getApplication()
        // The notification permission is granted before the push arrives, so the notification can
        // be posted.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TestApp.start()
        nextStart()
        val settings = TestApp.settings()
        // After the second start the profile has a uuid, which the server checks below depend on.
        assertTrue(TestApp.until(30) { settings.profile?.uuid != null })
        // Robolectric builds the messaging service and calls its create step, so its callbacks can
        // be invoked directly.
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        val uuid = settings.profile!!.uuid!!
        // The device must be listed under the profile's uuid, and the user's push_token must be
        // the new token. JSON null and a missing member both count as not yet registered.
        assertTrue(TestApp.until(30) {
            server("admin/state").getAsJsonObject("devices").has(uuid) &&
                server("admin/user/show", """{"uuid":"$uuid"}""").get("push_token")?.let { !it.isJsonNull && it.asString == "push-token-1" } == true
        })

        // Before the push, the discount flag is off.
        assertFalse(settings.isDiscountSubscription)
        // Delivers a push whose data fields are set in the bundle, as the service would receive
        // them.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("app_type", "app_id_69")
            putString("title", "Half price")
            putString("body", "Premium at 50% today")
            putString("push_msg_id", "7")
        }))
        // Checked with no waiting, so the message is handled within onMessageReceived.
        assertTrue(settings.isDiscountSubscription)
        // Exactly one notification is posted, with the push's title and body.
        val shown = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Half price", shadowOf(shown).contentTitle)
        assertEquals("Premium at 50% today", shadowOf(shown).contentText)
    }

    @Test
    fun theIpCheckMarksTheSandboxBuildOnlyForACheckAddress() {
        TestApp.start()
        val settings = TestApp.settings()
        // The stand-in reports one of IpCheckWorker's CHECK_IPS as the device's public address.
        server("admin/ip", """{"ip":"203.0.113.20"}""")
        // The new start runs the address check against the address just set.
        nextStart()
        assertTrue(TestApp.until(30) { settings.isSandboxBuild })

        // An address that is not a check address must clear the flag on the next start.
        server("admin/ip", """{"ip":"198.51.100.7"}""")
        nextStart()
        assertTrue(TestApp.until(30) { !settings.isSandboxBuild })
        // Resets the server's reported address so later tests sharing this server do not inherit
        // it.
        server("admin/ip", """{"ip":null}""")
    }
}
