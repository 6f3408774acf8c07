/*
 * Timer task whose run only posts a TimerCallback tied to this task onto TaskQueue, rather than
 * doing the work inside run.
 */
package com.elvino.math;

import java.util.TimerTask;

public final class PeriodicTimerTask extends TimerTask {
    public final SocketClient socket;

    public PeriodicTimerTask(SocketClient socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        TaskQueue.post(new TimerCallback(this, 27));
    }
}
