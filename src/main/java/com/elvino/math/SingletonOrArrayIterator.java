/*
 * List iterator over either a slice of an array or one element repeated. The cursor lives in the
 * inherited index, and the inherited hasNext and hasPrevious checks guard each move.
 */
package com.elvino.math;

import java.util.NoSuchElementException;

/* Mode 0 walks an array, mode 1 repeats a single element. */
public final class SingletonOrArrayIterator extends IndexedListIterator {
    public final Object element;
    public final int mode;

    /**
     * Passes 1 in the superclass slot that the array constructor fills with its size.
     */
    public SingletonOrArrayIterator(Object obj, int i) {
        super(i, 1);
        this.mode = 1;
        this.element = obj;
    }

    @Override // java.util.ListIterator
    public final Object next() {
        int mode = this.mode;
        Object elementData = this.element;
        switch (mode) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Post-increment: returns the slot at the old index, so index 2 returns array[2]
                // and leaves the index at 3.
                int a = this.index;
                this.index = a + 1;
                return ((Object[]) elementData)[a];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                return elementData;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        int mode = this.mode;
        Object elementData = this.element;
        switch (mode) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // Pre-decrement: previous right after next returns the same slot, so index 3
                // becomes 2 and array[2] is returned.
                this.index--;
                return ((Object[]) elementData)[this.index];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.index--;
                return elementData;
        }
    }

    public SingletonOrArrayIterator(Object[] array, int i, int size) {
        super(i, size);
        this.mode = 0;
        this.element = array;
    }
}
