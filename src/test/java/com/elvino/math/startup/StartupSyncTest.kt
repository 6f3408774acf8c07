package com.elvino.math.startup

import android.Manifest
import android.app.NotificationManager
import android.os.Bundle
import com.elvino.math.TestApp
import com.elvino.math.data.features.utils.push.CloudMessagingService
import com.google.firebase.messaging.RemoteMessage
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
