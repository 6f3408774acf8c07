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

    private fun server(path: String, body: String = "{}"): JsonObject {
        val c = URL("http://127.0.0.1:${TestServer.HTTP_PORT}/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("data")
    }

    /** The start-up runs again, as at the app's next start. */
    private fun nextStart() {
        val application = RuntimeEnvironment.getApplication() as com.elvino.math.Application
        val start = CoroutineScope(Dispatchers.IO).launch { application.configStore.initialize() }
        inRealTime(60) { start.isCompleted }
    }

    /**
     * Robolectric creates the application, and so runs its first start-up, while the test gives
     * the device its ANDROID_ID, and the device account (user/authunlim) needs it: the app starts
     * again until the account is stored.
     */
    private fun startedWithTheDeviceAccount() {
        repeat(3) { if (TestApp.settings().profile?.uuid == null) nextStart() }
    }

    /** Network round trips take real time: the looper is run until [done] holds, up to [seconds] seconds. */
    private fun inRealTime(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            if (TestApp.until(1, done)) return true
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun discountPushShowsItsNotificationAndSetsTheDiscount() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val settings = TestApp.settings()
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()

        assertFalse(settings.isDiscountSubscription)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("app_type", "app_id_69")
            putString("title", "Half price")
            putString("body", "Premium at 50% today")
            putString("push_msg_id", "7")
        }))
        assertTrue(settings.isDiscountSubscription)
        val shown = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Half price", shadowOf(shown).contentTitle)
        assertEquals("Premium at 50% today", shadowOf(shown).contentText)
    }
}
