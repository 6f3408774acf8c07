/*
 * Holds a priority, a handler and a marked flag, and items sort by ascending priority through
 * compareTo. owner is always null and forced is always false.
 */
package com.elvino.math;

public final class PrioritizedItem implements Comparable {
    public final PriorityOwner owner = null;
    public final int priority;
    public final PriorityHandler handler;
    public final boolean marked;
    public final boolean forced;

    public PrioritizedItem(int priority, PriorityHandler handler, boolean marked) {
        this.priority = priority;
        this.handler = handler;
        this.marked = marked;
        this.forced = false;
    }

    @Override
    public int compareTo(Object obj) {
        return this.priority - ((PrioritizedItem) obj).priority;
    }
}
