package com.elvino.math;

public abstract class SortableItem implements Comparable {
    public final int compareItems(Object obj) {
        SortableItem other = (SortableItem) obj;
        ls8.F(other, "other");
        return ReflectionHelper.compare(2, 2);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareItems(obj);
    }
}
