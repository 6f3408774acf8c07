/*
 * Runnable that passes the consumer a result for the stored surface, coded 3 for mode 0 and 4 for
 * any other mode, so one class serves two surface events.
 */
package com.elvino.math;

import android.view.Surface;

public final class SurfaceEventTask implements Runnable {
    public final int mode;
    public final Consumer2 consumer;
    public final Surface surface;

    public SurfaceEventTask(Consumer2 consumer, Surface surface, int i) {
        this.mode = i;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Surface surface = this.surface;
        Consumer2 consumer2 = this.consumer;
        switch (mode) {
            case 0:
                consumer2.accept(new SurfaceResult(3, surface));
                return;
            default:
                consumer2.accept(new SurfaceResult(4, surface));
                return;
        }
    }
}
