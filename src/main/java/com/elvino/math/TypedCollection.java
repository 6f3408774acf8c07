/*
 * Declares a collection whose add, insert, remove, replace and filter operations each return a
 * TypedCollection, so calls can be chained, and which can produce an ItemSnapshot.
 */
package com.elvino.math;

import java.util.Collection;

public interface TypedCollection extends ListMarker, Collection, IteratorMarker {
    TypedCollection addAllItems(Collection collection);

    TypedCollection addItem(Object obj);

    TypedCollection filter(ItemPredicate itemPredicate);

    TypedCollection insertAt(int index, Object obj);

    TypedCollection removeAt(int index);

    TypedCollection replaceAt(int index, Object obj);

    ItemSnapshot snapshot();
}
