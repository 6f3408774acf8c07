/*
 * Passes a bound service's binder from the connection callback to a waiting thread.
 * onServiceConnected puts the binder on a blocking queue, and getBinder takes it, blocking until
 * one arrives. getBinder may be called only once per instance.
 */
package com.elvino.math;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BlockingServiceConnection implements ServiceConnection {
    public final LinkedBlockingDeque<IBinder> binderQueue = new LinkedBlockingDeque<>();
    public final AtomicBoolean binderConsumed = new AtomicBoolean(false);

    public final IBinder getBinder() throws InterruptedException {
        // The compare-and-set lets exactly one caller claim the binder; a second call throws
        // IllegalStateException even while the first is still waiting.
        if (!this.binderConsumed.compareAndSet(false, true)) {
            throw new IllegalStateException("Binder already consumed".toString());
        } else {
            IBinder binder = (IBinder)this.binderQueue.take();
            KotlinChecks.checkNotNullExpressionValue(binder, "queue.take()");
            return binder;
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder != null) {
            try {
                this.binderQueue.put(binder);
            } catch (InterruptedException ignored) {
            }
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
