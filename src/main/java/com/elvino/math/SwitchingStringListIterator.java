/*
 * A read-only ListIterator of Strings over the x list of an iy8 or an hy8, starting at the given
 * index. The constructor used is recorded in mode, but every method does the same thing in both
 * modes. Navigation and indexes come from the delegate, and next and previous cast each element to
 * String. add, set and remove always throw UnsupportedOperationException.
 */
package com.elvino.math;

import java.util.ListIterator;

public final class SwitchingStringListIterator implements ListIterator {
    public final int mode;
    public final ListIterator delegate;

    public SwitchingStringListIterator(iy8 list, int index) {
        this.mode = 0;
        // Mode 0 marks an iy8 source, and the delegate is created once, positioned at index.
        this.delegate = list.x.listIterator(index);
    }

    public SwitchingStringListIterator(hy8 list, int index) {
        // Mode 1 marks an hy8 source. Only the switches below read mode, and both branches of each
        // switch match.
        this.mode = 1;
        this.delegate = list.x.listIterator(index);
    }

    @Override
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast before the throw, so a non-String argument fails with
                // ClassCastException rather than UnsupportedOperationException; null passes the
                // cast.
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // An element that is neither a String nor null fails here with ClassCastException,
                // after the delegate has already moved forward.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                // Same as next: a non-String element fails the cast after the delegate has already
                // moved back.
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // remove throws without touching the delegate, so only next and previous ever
                // change its position.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                // Same cast-then-throw order as add.
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }
}
