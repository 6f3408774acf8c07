/*
 * Window descriptor holding a start index, a size and a source. The constructor rejects a negative
 * start or a size that is not positive.
 */
package com.elvino.math;

public final class ListWindow {
    public final int start;
    public final int size;
    public final Object source;

    public ListWindow(int start, int size, ListSource source) {
        this.start = start;
        this.size = size;
        this.source = source;
        // Both checks run after the fields are assigned, but a throw means no object is returned.
        // Start 0 with size 1 is the smallest window accepted.
        if (start < 0) {
            String message = ReflectionHelper.concatWithValue("startIndex should be >= 0, but was ", start);
            throw new IllegalArgumentException(message.toString());
        }
        if (size <= 0) {
            String message = ReflectionHelper.concatWithValue("size should be >0, but was ", size);
            throw new IllegalArgumentException(message.toString());
        }
    }
}
