/*
 * Holds the inputs for sizing memory use: the activity manager, display metrics wrapped in
 * ScreenDimensions, and a multiplier set by Android version and low-RAM status.
 */
package com.elvino.math;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class MemorySizeCalculator {
    public static final int DEFAULT_MEMORY_MULTIPLIER;
    public final ActivityManager activityManager;
    public final Context context;
    public float memoryMultiplier;
    public final ScreenDimensions screenDimensions;

    static {
        // The multiplier is 4 below API 26 and 1 from API 26 on.
        DEFAULT_MEMORY_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    }

    public MemorySizeCalculator(Context context) {
        this.memoryMultiplier = DEFAULT_MEMORY_MULTIPLIER;
        this.context = context;
        // "activity" is the platform's service name for ActivityManager.
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenDimensions = new ScreenDimensions(context.getResources().getDisplayMetrics(), 24);
        // Only on API 26 and later, a low-RAM device drops the multiplier to 0.
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.memoryMultiplier = 0.0f;
        }
    }
}
