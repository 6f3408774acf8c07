/*
 * Wraps AlarmManager.setExact in a static helper that passes the type, trigger time and operation
 * through unchanged.
 */
package com.elvino.math;

import android.app.AlarmManager;
import android.app.PendingIntent;

public abstract class AlarmUtils {
    public static void scheduleExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExact(type, triggerAtMillis, operation);
    }
}
