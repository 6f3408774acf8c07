/*
 * Base class for lazily computed iterators. Subclasses implement computeNext, which must either
 * store a value in nextValue and set state to Ready, or mark the sequence as finished. hasNext
 * calls computeNext only when no value is pending, and next hands the value out and resets to
 * NotReady so the following hasNext computes again.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ComputingIterator implements Iterator, IteratorMarker {
    public Object nextValue;
    public IteratorState state;

    public ComputingIterator() {
        this.state = IteratorState.NotReady;
    }

    @Override
    public final boolean hasNext() {
        if (this.state != IteratorState.Failed) {
            int iOrdinal = this.state.ordinal();
            if (iOrdinal == 0) {
                return true;
            }
            if (iOrdinal == 2) {
                return false;
            }
            // Marked as failed until computeNext() reports a new state.
            this.state = IteratorState.Failed;
            computeNext();
            return this.state == IteratorState.Ready;
        }
        // Reached when hasNext is called again after computeNext left the state Failed, or when
        // computeNext calls hasNext from inside itself.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = IteratorState.NotReady;
        return this.nextValue;
    }

    public abstract void computeNext();

    @Override
    public final void remove() {
        // Removal is always refused because the iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
