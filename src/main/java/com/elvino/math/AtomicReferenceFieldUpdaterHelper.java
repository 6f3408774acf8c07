/*
 * Implements the atomic field operations that AwaitUtils declares for futures, waiter nodes and
 * listeners by handing each one to one of five reflective AtomicReferenceFieldUpdater instances
 * supplied at construction. The two lazySet methods write a waiter's next link or thread with an
 * ordered store that other threads may see only later. The three cas methods swap a future's
 * value, waiter stack head or listener stack head only while it still holds the expected
 * reference.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceFieldUpdaterHelper extends AwaitUtils {
    public final AtomicReferenceFieldUpdater nextWaiterUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;

    /**
     * Arguments arrive as thread, next-waiter, waiters, listeners, value, an order that differs
     * from the field declarations, so callers must follow this parameter order.
     */
    public AtomicReferenceFieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater,
                                      AtomicReferenceFieldUpdater nextWaiterUpdater,
                                      AtomicReferenceFieldUpdater waitersUpdater,
                                      AtomicReferenceFieldUpdater listenersUpdater,
                                      AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextWaiterUpdater = nextWaiterUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter next) {
        nextWaiterUpdater.lazySet(waiter, next);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        // Retries while the field still holds expect and returns false only after reading a
        // different reference, so false means another value was stored; casWaiters and
        // casListeners use the same loop.
        while (!valueUpdater.compareAndSet(future, expect, update)) {
            if (valueUpdater.get(future) != expect)
                return false;
        }
        return true;
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
        while (!waitersUpdater.compareAndSet(future, expect, update)) {
            if (waitersUpdater.get(future) != expect)
                return false;
        }
        return true;
    }

    @Override
    public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
        while (!listenersUpdater.compareAndSet(future, expect, update)) {
            if (listenersUpdater.get(future) != expect)
                return false;
        }
        return true;
    }
}
