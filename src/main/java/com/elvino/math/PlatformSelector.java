/*
 * Picks one PlatformApi implementation when the class loads: LocaleAdapter on API 24 and later,
 * KeyPositions on older releases.
 */
package com.elvino.math;

import android.os.Build;

public abstract class PlatformSelector {
    public static final PlatformApi platformImpl;

    static {
        if (Build.VERSION.SDK_INT >= 24) {
            platformImpl = new LocaleAdapter();
        } else {
            platformImpl = new KeyPositions();
        }
    }
}
