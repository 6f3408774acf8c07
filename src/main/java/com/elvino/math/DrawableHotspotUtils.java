/*
 * Static helper that forwards new hotspot coordinates to View.drawableHotspotChanged for the given
 * view.
 */
package com.elvino.math;

import android.view.View;

public abstract class DrawableHotspotUtils {
    public static void dispatchHotspotChanged(View view, float f, float f2) {
        view.drawableHotspotChanged(f, f2);
    }
}
