/*
 * Static pass-throughs to NotificationChannel: create builds a channel from an id, name and
 * importance, and every other method reads or writes one property of the channel passed in. No
 * state is kept here, and because each method calls straight into its argument, a null channel
 * throws NullPointerException.
 */
package com.elvino.math;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

public abstract class NotificationChannelHelper {

    public static boolean canBypassDnd(NotificationChannel notificationChannel) {
        return notificationChannel.canBypassDnd();
    }

    public static boolean canShowBadge(NotificationChannel notificationChannel) {
        return notificationChannel.canShowBadge();
    }

    /**
     * NotificationChannel exists from API level 26, so callers must check the SDK version before
     * reaching this class; the new channel is only an object and is not registered with the system
     * here.
     */
    public static NotificationChannel create(String str, CharSequence charSequence, int i2) {
        return new NotificationChannel(str, charSequence, i2);
    }

    /**
     * The flag set here is what shouldShowLights reports.
     */
    public static void enableLights(NotificationChannel notificationChannel, boolean z) {
        notificationChannel.enableLights(z);
    }

    /**
     * The flag set here is what shouldVibrate reports; the pattern is set separately through
     * setVibrationPattern.
     */
    public static void enableVibration(NotificationChannel notificationChannel, boolean z) {
        notificationChannel.enableVibration(z);
    }

    public static AudioAttributes getAudioAttributes(NotificationChannel notificationChannel) {
        return notificationChannel.getAudioAttributes();
    }

    public static String getDescription(NotificationChannel notificationChannel) {
        return notificationChannel.getDescription();
    }

    public static String getGroup(NotificationChannel notificationChannel) {
        return notificationChannel.getGroup();
    }

    /**
     * Returns the id that was given to create.
     */
    public static String getId(NotificationChannel notificationChannel) {
        return notificationChannel.getId();
    }

    public static int getImportance(NotificationChannel notificationChannel) {
        return notificationChannel.getImportance();
    }

    /**
     * Reads the color that setLightColor stores.
     */
    public static int getLightColor(NotificationChannel notificationChannel) {
        return notificationChannel.getLightColor();
    }

    public static int getLockscreenVisibility(NotificationChannel notificationChannel) {
        return notificationChannel.getLockscreenVisibility();
    }

    public static CharSequence getName(NotificationChannel notificationChannel) {
        return notificationChannel.getName();
    }

    public static Uri getSound(NotificationChannel notificationChannel) {
        return notificationChannel.getSound();
    }

    public static long[] getVibrationPattern(NotificationChannel notificationChannel) {
        return notificationChannel.getVibrationPattern();
    }

    /**
     * Like every setter here, this changes only the given object; nothing is sent to the system by
     * this class.
     */
    public static void setDescription(NotificationChannel notificationChannel, String str) {
        notificationChannel.setDescription(str);
    }

    public static void setGroup(NotificationChannel notificationChannel, String str) {
        notificationChannel.setGroup(str);
    }

    public static void setLightColor(NotificationChannel notificationChannel, int i2) {
        notificationChannel.setLightColor(i2);
    }

    public static void setShowBadge(NotificationChannel notificationChannel, boolean z) {
        notificationChannel.setShowBadge(z);
    }

    /**
     * Sound and its audio attributes are set in one call, so changing one means passing the other
     * again.
     */
    public static void setSound(NotificationChannel notificationChannel, Uri uri, AudioAttributes audioAttributes) {
        notificationChannel.setSound(uri, audioAttributes);
    }

    public static void setVibrationPattern(NotificationChannel notificationChannel, long[] jArr) {
        notificationChannel.setVibrationPattern(jArr);
    }

    public static boolean shouldShowLights(NotificationChannel notificationChannel) {
        return notificationChannel.shouldShowLights();
    }

    public static boolean shouldVibrate(NotificationChannel notificationChannel) {
        return notificationChannel.shouldVibrate();
    }
}
