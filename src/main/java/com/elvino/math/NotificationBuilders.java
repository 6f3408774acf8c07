/*
 * Static helper that passes the show-when flag to a Notification.Builder and returns that builder.
 */
package com.elvino.math;

import android.app.Notification;

public abstract class NotificationBuilders {

    public static Notification.Builder setShowWhen(Notification.Builder builder, boolean showWhen) {
        return builder.setShowWhen(showWhen);
    }
}
