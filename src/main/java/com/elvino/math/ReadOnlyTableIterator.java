/*
 * Read-only iterator over a SourceTable that records the table's size when it is built; remove
 * always throws UnsupportedOperationException.
 */
package com.elvino.math;

import java.util.Iterator;

public final class ReadOnlyTableIterator implements Iterator, IteratorMarker {

    public int index;
    public final SourceTable source;
    /**
     * Captured once, so later changes to source.size are not seen.
     */
    public final int size;

    public ReadOnlyTableIterator(SourceTable source, IterationRange range) {
        this.source = source;
        this.size = source.size;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
