/*
 * Groups static platform calls: font variation on a Paint, a low-importance offline notification
 * channel, and receiver registration with an explicit exported flag.
 */
package com.elvino.math;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;

public abstract class OfflineNotificationUtils {
    public static void applyFontVariation(Paint paint, String fontVariationSettings) {
        paint.setFontVariationSettings(fontVariationSettings);
    }
    
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }
    
    public static NotificationChannel createChannel() {
        // The channel id is the same string that getChannel looks up, so the two must change
        // together.
        return new NotificationChannel("offline_notification_channel",
            "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }
    
    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }
    
    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Registering as not exported means broadcasts from other apps do not reach this receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    
    public static void registerPublicReceiver(Context context, ExportedReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
    
    public static Intent registerFilter(Context context, IntentFilter filter) {
        // Passing a null receiver registers nothing; the call returns the current sticky intent
        // that matches the filter, or null.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
