/*
 * Puts one of three iterators behind a single Iterator, chosen by constructor. Kind 0 walks a
 * StyledTextRun's decorations, and kind 1 walks an array through CursorColumns.arrayIterator. Kind
 * 2 walks a SourceType with a NodePathIterator and returns Map.Entry items, and it is the only
 * kind that supports remove.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.Map;

public final class DualIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final Iterator delegate;

    public DualIterator(SourceType sourceType) {
        this.kind = 2;
        // Eight path slots, each filled with an EntryPathNode linked back to this iterator, are
        // handed to the NodePathIterator.
        PathNode[] pathNodes = new PathNode[8];
        int i = 0;
        while (i < 8) {
            pathNodes[i] = new EntryPathNode(this);
            i++;
        }
        this.delegate = new NodePathIterator(sourceType, pathNodes);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                // For kind 2 the answer comes from the iterator's hasNext field, not from a method
                // call.
                return ((NodePathIterator) this.delegate).hasNext;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (StyledRunBase) this.delegate.next();
            case 1:
                return this.delegate.next();
            default:
                return (Map.Entry) ((NodePathIterator) this.delegate).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 are read-only and throw here, kind 0 with a message and kind 1
                // without.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException();
            default:
                ((NodePathIterator) this.delegate).remove();
                return;
        }
    }

    public DualIterator(StyledTextRun styledTextRun) {
        this.kind = 0;
        this.delegate = styledTextRun.decorations.iterator();
    }

    public DualIterator(Object[] objArr) {
        this.kind = 1;
        this.delegate = CursorColumns.arrayIterator(objArr);
    }
}
