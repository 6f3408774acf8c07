/*
 * Holder that keeps one PagingItems reference in an immutable field.
 */
package com.elvino.math;

public final class PagingItemsRef {
    public final PagingItems pagingItems;

    public PagingItemsRef(PagingItems pagingItems) {
        this.pagingItems = pagingItems;
    }
}
