package com.elvino.math.data.features.utils.push

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elvino.math.InjectableMessagingService
import com.elvino.math.R
import com.elvino.math.UserPreferences
import com.elvino.math.ApiCompat3.checkNotificationPermission
import com.elvino.math.ui.main_activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zendesk.chat.Chat

@AndroidEntryPoint
internal class CloudMessagingService : InjectableMessagingService() {

    @Inject
    lateinit var settings: UserPreferences

    override fun onMessageReceived(data: RemoteMessage) {
        // This runs before the title, body and id checks, so a data-only message still sets the
        // discount flag.
        if (data.data["app_type"] == "app_id_69") {
            settings.isDiscountSubscription = true
        }
        // A missing title or body, or a push_msg_id that is absent or not an integer, drops the
        // notification without any log.
        val title = data.data["title"] ?: return
        val body = data.data["body"] ?: return
        val notificationId = data.data["push_msg_id"]?.toIntOrNull() ?: return
        val manager = NotificationManagerCompat.from(this@CloudMessagingService)
        val androidVersion = Build.VERSION.SDK_INT
        val channelTitle = "Math Master"
        val importance = 5
        val fillColor = ContextCompat.getColor(this@CloudMessagingService, R.color.primary)
        val id = "com.appsux.notifications"
        val channel = NotificationChannelCompat.Builder(id, importance)
            .setName(channelTitle)
            .setLightColor(fillColor)
            .setLightsEnabled(true)
            .setVibrationEnabled(true)
            .setVibrationPattern(
                longArrayOf(
                    100,
                    200,
                    300
                )
            )
            .build()
        // A channel is created only once, and Android keeps its light and vibration settings after
        // that, so edits here reach only fresh installs.
        if (manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(
            this@CloudMessagingService,
            id
        )
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setAutoCancel(true)
        // Request code 0 with the same Intent means every notification shares one PendingIntent
        // that opens MainActivity.
        builder.setContentIntent(
            PendingIntent.getActivity(
                this@CloudMessagingService,
                0,
                Intent(
                    this@CloudMessagingService,
                    MainActivity::class.java
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
        builder.setOnlyAlertOnce(true)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        val notify = builder.build()
        // On Android 13 and above, nothing is shown without the notification permission, but the
        // discount flag is already saved.
        if (androidVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (checkNotificationPermission(this@CloudMessagingService) != PackageManager.PERMISSION_GRANTED) return
        }
        // Tag plus id identify the notification, so a repeated push_msg_id replaces the earlier
        // one.
        manager.notify(
            "discount_subscription",
            notificationId,
            notify
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        settings.pushToken = token
        // Clearing the flag marks the new token as unregistered until PushRegisterWorker succeeds.
        settings.isPushRegistered = false
        PushRegisterWorker.enqueue(applicationContext)
        // Skipped when Chat has no providers yet.
        Chat.INSTANCE.providers()?.pushNotificationsProvider()?.registerPushToken(token)
    }
}
