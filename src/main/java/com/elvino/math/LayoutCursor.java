/*
 * Mutable cursor over a layout range: start and limit come from the caller, while end and count
 * start at zero.
 */
package com.elvino.math;

public final class LayoutCursor {
    public int count = 0;
    public int end;
    public int limit;
    public int start;

    public LayoutCursor(int start, int limit) {
        this.start = start;
        this.end = 0;
        this.limit = limit;
    }
}
