/*
 * Iterator that walks chars from first toward last in fixed steps. It tracks the next code point
 * and whether any value remains. next delegates to nextChar, and remove always throws because the
 * progression is read-only.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
public final class CharProgressionIterator implements Iterator, IteratorMarker {
    public final int finalValue;
    public boolean hasNextValue;
    public int nextValue;
    public final int step;

    public CharProgressionIterator(char first, char last, int i) {
        this.step = i;
        this.finalValue = last;
        boolean z = true;
        // The range is empty when a positive step starts past last, or a non-positive step starts
        // before last; it then begins already finished, with nextValue parked at last.
        if (i > 0 ? RuntimeChecks.compare(first, last) > 0 : RuntimeChecks.compare(first, last) < 0) {
            z = false;
        }
        this.hasNextValue = z;
        this.nextValue = z ? (int) first : (int) last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final Object next() {
        return this.nextChar();
    }

    public final Object nextChar() {
        int i = this.nextValue;
        // Values are produced until one equals finalValue exactly; e.g. 'a' to 'e' with step 2
        // yields a, c, then e, and the next call throws NoSuchElementException.
        if (i != this.finalValue) {
            this.nextValue = this.step + i;
        } else {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        }
        return (char) i;
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void remove() {
        throwReadOnly();
        throw null;
    }
}
