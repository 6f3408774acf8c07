/*
 * Starts a service in the foreground with an id, a notification and a service type, and logs a
 * warning instead of rethrowing if the platform refuses.
 */
package com.elvino.math;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceCompat {
    public static void startForegroundCompat(Service service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            WorkLogger logger = WorkLogger.get();
            String str = SystemForegroundService.TAG;
            // 5 is Log.WARN.
            if (logger.minLogLevel <= 5) {
                Log.w(str, "Unable to start foreground service", e);
            }
        }
    }
}
