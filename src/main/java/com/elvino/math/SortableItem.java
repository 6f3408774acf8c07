/*
 * Comparable base whose compareTo casts its argument to SortableItem, null-checks it through
 * Intrinsics and delegates to compareItems.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public abstract class SortableItem implements Comparable {
    public final int compareItems(Object obj) {
        SortableItem other = (SortableItem) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.compare(2, 2);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return compareItems(obj);
    }
}
