/*
 * Runnable that puts a SystemForegroundService into the foreground with a given notification id
 * and notification, choosing the start call by platform level.
 */
package com.elvino.math;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundStartRunnable implements Runnable {
    /**
     * Typed Object but always a SystemForegroundService, since the only constructor takes that
     * type.
     */
    public final Object service;
    public final int notificationId;
    /**
     * Stored as Parcelable and cast back to Notification in run().
     */
    public final Parcelable notification;
    public final int foregroundServiceType;

    public ForegroundStartRunnable(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // On API 31 and up and on API 29 to 30, the service type goes through a compat helper;
        // below 29 the two-argument startForeground is used and the type is dropped.
        int sdkInt = Build.VERSION.SDK_INT;
        Service service = (SystemForegroundService) this.service;
        Notification notification = (Notification) this.notification;
        if (sdkInt >= 31) {
            ForegroundServiceCompat.startForegroundCompat(service, this.notificationId, notification, this.foregroundServiceType);
        } else if (sdkInt >= 29) {
            ForegroundServiceCompat29.startForegroundCompat(service, this.notificationId, notification, this.foregroundServiceType);
        } else {
            service.startForeground(this.notificationId, notification);
        }
    }
}
