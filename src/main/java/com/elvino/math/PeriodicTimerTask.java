/*
 * Timer task that holds a period, a pending action, a channel and a socket. Each time the timer
 * fires, it posts a MultiCaseRunnable wrapping itself instead of doing the work on the timer
 * thread.
 */
package com.elvino.math;

import java.util.TimerTask;

public final class PeriodicTimerTask extends TimerTask {
    public final long period;
    public final PendingAction action;
    public final MessageChannel channel;
    public final SocketHolder socket;

    public PeriodicTimerTask(long j, PendingActionImpl pendingAction, MessageChannel messageChannel, SocketHolder socket) {
        super();
        this.period = j;
        this.action = pendingAction;
        this.channel = messageChannel;
        this.socket = socket;
    }

    @Override
    public final void run() {
        // Passing this gives the posted runnable access to all four fields.
        CoroutineExceptionKey.post(new MultiCaseRunnable(this, 26));
    }
}
