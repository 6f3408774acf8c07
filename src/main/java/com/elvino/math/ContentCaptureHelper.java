/*
 * Static helper that sets a view's content-capture importance mode.
 */
package com.elvino.math;

import android.view.View;

public abstract class ContentCaptureHelper {
    public static void setImportantForContentCapture(View view, int mode) {
        view.setImportantForContentCapture(mode);
    }
}
