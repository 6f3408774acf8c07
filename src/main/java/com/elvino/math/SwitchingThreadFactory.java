/*
 * A ThreadFactory whose kind field, 1 by default, picks the type of thread created.
 */
package com.elvino.math;

import java.util.concurrent.ThreadFactory;

public final class SwitchingThreadFactory implements ThreadFactory {
    public int kind;

    public SwitchingThreadFactory() {
        this(1);
    }

    // The kind selects which thread type is created.
    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                // Kind 0 wraps the task in a DispatchRunnable and names the thread
                // glide-active-resources.
                return new Thread(new DispatchRunnable(20, this, runnable), "glide-active-resources");
            case 1:
                return new PoolThread(runnable);
            case 2:
                return new BackgroundThread(runnable);
            default:
                // Any other kind stores the new thread in the static TaskQueue.thread, names it
                // EventThread and copies the daemon flag of the calling thread.
                TaskQueue.thread = new TaskQueue(runnable);
                TaskQueue.thread.setName("EventThread");
                TaskQueue.thread.setDaemon(Thread.currentThread().isDaemon());
                return TaskQueue.thread;
        }
    }

    public SwitchingThreadFactory(int i) {
        this.kind = i;
    }
}
