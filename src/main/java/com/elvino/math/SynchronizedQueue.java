/*
 * Thread-safe SimpleQueue variant: offer and poll each run while holding one shared lock object.
 */
package com.elvino.math;

public final class SynchronizedQueue extends SimpleQueue {
    public final Object lock = new Object();

    public SynchronizedQueue(int i) {
        super(i, 1);
    }

    @Override
    public final boolean offer(Object obj) {
        // Holding the lock during the inherited offer keeps concurrent offers and polls from
        // interleaving inside SimpleQueue.
        synchronized (this.lock) {
            return super.offer(obj);
        }
    }

    @Override
    public final Object poll() {
        synchronized (this.lock) {
            return super.poll();
        }
    }
}
