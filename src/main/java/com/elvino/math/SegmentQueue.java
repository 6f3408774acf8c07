/*
 * Lock-free queue built on a chain of QueueSegment objects. _cur points at the current segment and
 * is read and swapped only through curUpdater. offer, poll and close share one pattern: act on the
 * current segment, and when that segment reports it has moved on, fetch its next segment,
 * compare-and-set _cur forward and retry. Several threads may advance _cur at once, and each
 * retries against whatever segment is current. size looks only at the current segment's state
 * word.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SegmentQueue {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(SegmentQueue.class, Object.class, "_cur");

    private volatile Object _cur = new QueueSegment(8, false);

    public final boolean offer(Object element) {
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
            QueueSegment curTail = (QueueSegment) atomicReferenceFieldUpdater.get(this);
            // A result of 0 means added and gives true, 1 means advance to the next segment and
            // retry, and 2 gives false; any other value retries on the same segment.
            int addToBuffer = curTail.tryAdd(element);
            if (addToBuffer == 0) {
                return true;
            }
            if (addToBuffer != 1) {
                if (addToBuffer == 2) {
                    return false;
                }
            } else {
                QueueSegment newTail = curTail.getNext();
                // Spins only while _cur still holds curTail; once another thread has moved it, the
                // loop stops and the outer loop rereads _cur.
                while (!atomicReferenceFieldUpdater.compareAndSet(this, curTail, newTail) && atomicReferenceFieldUpdater.get(this) == curTail) {
                }
            }
        }
    }

    public final void close() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
        while (true) {
            QueueSegment curTail = (QueueSegment) atomicReferenceFieldUpdater.get(this);
            // close() closes this segment and is true once it is closed; a segment that is
            // already moving on to the next one is false, so the loop moves on with it.
            if (curTail.close()) {
                return;
            }
            // Advances past the segment that refused to close, in the same way offer does.
            QueueSegment newTail = curTail.getNext();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, curTail, newTail) && atomicReferenceFieldUpdater.get(this) == curTail) {
            }
        }
    }

    public final int size() {
        QueueSegment seg = (QueueSegment) curUpdater.get(this);
        long state = QueueSegment.stateUpdater.get(seg);
        // The state word keeps one counter in bits 30 to 59 and another in bits 0 to 29, and the
        // result is the upper minus the lower, masked to 30 bits; upper 10 and lower 3 give 7.
        return 0x3fff_ffff & ((int) ((0x0fff_ffff_c000_0000L & state) >> 30) - (int) ((0x3fff_ffffL & state) >> 0));
    }

    public final Object poll() {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = curUpdater;
        while (true) {
            QueueSegment currentTail = (QueueSegment) atomicReferenceFieldUpdater.get(this);
            Object takeItem = currentTail.takeItem();
            // TAKEN means this segment has moved on, so the loop advances; any other value,
            // whatever takeItem returns, goes straight back to the caller.
            if (takeItem != QueueSegment.TAKEN) {
                return takeItem;
            }
            QueueSegment newTail = currentTail.getNext();
            while (!atomicReferenceFieldUpdater.compareAndSet(this, currentTail, newTail) && atomicReferenceFieldUpdater.get(this) == currentTail) {
            }
        }
    }
}
