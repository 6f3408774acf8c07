/*
 * Keeps scheduled timers and their timeouts in two maps keyed by work item, with both maps guarded
 * by one lock object.
 */
package com.elvino.math;

import java.util.HashMap;

public final class WorkTimer {

    public static final String TAG = Logger2.makeTag("WorkTimer");
    public final PayloadHolder clock;
    public final HashMap timers = new HashMap();
    public final HashMap timeouts = new HashMap();
    public final Object lock = new Object();

    public WorkTimer(PayloadHolder payloadHolder) {
        this.clock = payloadHolder;
    }

    public final void stopTimer(Item item) {
        synchronized (this.lock) {
            // The stop is logged and the timeout entry removed only when a timer was present, so
            // stopping an unknown item changes nothing.
            if (((ScheduledTimer) this.timers.remove(item)) != null) {
                Logger2.get().log(TAG, "Stopping timer for " + item);
                this.timeouts.remove(item);
            }
        }
    }
}
