/*
 * Runnable whose kind selects one of four steps against a TaskScheduler, each step carrying the
 * generation captured when it was created. Kinds 0 and 1 only hop onto the scheduler's executor,
 * queuing kind 3 and kind 2 respectively. Kind 2 runs the task and any other kind cancels, and
 * each acts only if its generation still equals timer.generation. A task from a superseded
 * generation therefore does nothing.
 */
package com.elvino.math;

import java.util.concurrent.Future;

public final class DelayedTimerTask implements Runnable {

    public final int kind;
    public final TaskScheduler timer;
    public final long generation;

    public DelayedTimerTask(int kind, long generation, TaskScheduler timer) {
        this.kind = kind;
        this.timer = timer;
        this.generation = generation;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.generation;
        TaskScheduler timer = this.timer;
        switch (i) {
            case 0:
                timer.getClass();
                // Example: kind 0 made with generation 5 queues kind 3 with 5; if the scheduler
                // has moved on to 6 by then, that cancel is skipped.
                DelayedTimerTask task = new DelayedTimerTask(3, j, timer);
                timer.executor.execute(task);
                return;
            case 1:
                timer.getClass();
                DelayedTimerTask task2 = new DelayedTimerTask(2, j, timer);
                timer.executor.execute(task2);
                return;
            case 2:
                if (j == timer.generation) {
                    timer.runTask();
                    return;
                }
                return;
            default:
                // Only the latest scheduled generation may cancel the pending work.
                if (j == timer.generation) {
                    timer.active = false;
                    Future future = timer.future;
                    if (future != null) {
                        future.cancel(true);
                        timer.future = null;
                    }
                    ResultCallback callback = timer.callback;
                    if (callback != null) {
                        // The callback gets false once and is then cleared, so a repeat cancel
                        // with the same generation does not report again.
                        callback.onResult(new BooleanResult(false));
                        timer.callback = null;
                    }
                }
        }
    }
}
