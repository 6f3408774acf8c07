/*
 * Zoom component that holds the ZoomState it was built with.
 */
package com.elvino.math;

import android.graphics.PointF;

public final class ZoomPointHolder extends ZoomBase {
    public final ZoomState state;

    static {
        new PointF(2.0f, 2.0f);
    }

    public ZoomPointHolder(ZoomState zoomState) {
        this.state = zoomState;
    }
}
