/*
 * Delayed task kept in a time-ordered heap owned by a loop. schedule inserts it and clamps its
 * time to the queue's clock; dispose removes it and marks it REMOVED for good. The _heap field
 * holds the owning queue, or the REMOVED sentinel after disposal, and heapIndex holds the position
 * the heap keeps, which is -1 when the task is outside it. schedule locks the task first and then
 * the queue.
 */
package com.elvino.math;

public abstract class zi2 implements Runnable, Comparable, JobHandle {
    /**
     * Null before the first attach, then the owning queue, then LoopSymbols.REMOVED after dispose;
     * it is assigned only in attachTo and dispose. Volatile so currentHeap can read it without the
     * task lock.
     */
    private volatile Object _heap;
    public int heapIndex;
    public long scheduledAt;

    public zi2(long scheduledAt) {
        this.scheduledAt = scheduledAt;
        this.heapIndex = -1;
    }

    public final void attachTo(LongValue queue) {
        // Only a disposed task is refused; any other current value, including a different queue,
        // is overwritten.
        boolean z = this._heap != LoopSymbols.REMOVED;
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this._heap = queue;
    }

    public final TaskHeap currentHeap() {
        Object obj = this._heap;
        if (obj instanceof TaskHeap) {
            return (TaskHeap) obj;
        }
        return null;
    }

    public int compareTo(Object otherObject) {
        zi2 other = (zi2) otherObject;
        // Comparing the difference keeps the order correct when nanosecond values wrap, for
        // example a time just past Long.MAX_VALUE sorts after one just before it.
        long diff = this.scheduledAt - other.scheduledAt;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    // Returns 0 when added to the queue, 1 when the loop has finished, 2 when this task was already removed.
    public final int schedule(long now, LongValue queue, LoopScheduler loop) {
        synchronized (this) {
            if (this._heap == LoopSymbols.REMOVED) {
                return 2;
            }
            synchronized (queue) {
                // tasks[0] is the earliest task, or null when the array has not been created or is
                // empty.
                zi2 first = queue.tasks == null ? null : queue.tasks[0];
                if (LoopScheduler.isFinished(loop)) {
                    return 1;
                }
                // The queue clock only moves forward. For example, with clock 100, head at 150 and
                // now 130, the clock becomes 130. With clock 100, head at 90 and now 120, now
                // drops to 90 and the clock stays 100.
                if (first == null) {
                    queue.timeSource = now;
                } else {
                    long firstTime = first.scheduledAt;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - queue.timeSource > 0) {
                        queue.timeSource = now;
                    }
                }
                // A task due before the queue clock is moved up to the clock, for example clock
                // 130 and scheduledAt 110 give 130, so it never sorts ahead of time already
                // reached.
                if (this.scheduledAt - queue.timeSource < 0) {
                    this.scheduledAt = queue.timeSource;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    @Override
    public final synchronized void dispose() {
        Object obj = this._heap;
        ThreadContextSentinel removed = LoopSymbols.REMOVED;
        if (obj == removed) {
            return;
        }
        // This check skips only the case where the task was never attached, since _heap is
        // otherwise set from attachTo's LongValue argument.
        TaskHeap heap = obj instanceof LongValue ? (LongValue) obj : null;
        if (heap != null) {
            heap.remove(this);
        }
        // After this, later dispose calls return at once, schedule returns 2 and attachTo throws.
        this._heap = removed;
    }

    public String toString() {
        return "Delayed[nanos=" + this.scheduledAt + ']';
    }
}
