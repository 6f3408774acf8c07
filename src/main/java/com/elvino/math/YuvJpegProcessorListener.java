/*
 * Connects an hh9 to a completer and to incoming image info, updating hh9 state under its b lock.
 * D stores the completer in i and returns a fixed label. updateTimestamp acts only on API 26 and
 * above: it stores the info's b in c, then passes a to e outside the lock.
 */
package com.elvino.math;

import android.os.Build;

public final class YuvJpegProcessorListener implements im0 {
    public final hh9 owner;

    public YuvJpegProcessorListener(hh9 processor) {
        this.owner = processor;
    }

    @Override
    public final String D(hm0 completer) {
        hh9 yuvProcessorState = this.owner;
        synchronized (yuvProcessorState.b) {
            yuvProcessorState.i = completer;
        }
        return "YuvToJpegProcessor-close";
    }

    public final void updateTimestamp(ao3 imageInfo) {
        hh9 yuvProcessorState = this.owner;
        if (Build.VERSION.SDK_INT >= 26) {
            int i = imageInfo.b;
            synchronized (yuvProcessorState.b) {
                yuvProcessorState.c = i;
            }
            yuvProcessorState.e(imageInfo.a);
        }
    }
}
