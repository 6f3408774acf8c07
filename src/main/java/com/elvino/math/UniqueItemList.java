/*
 * Builds a list of keyed items in which every key must occur exactly once. Items are grouped by
 * key in first-seen order, a duplicate key aborts construction, and the kept items are each passed
 * to PairFactory.requireItem. Equality and hashing depend only on the item list.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UniqueItemList {
    public final ArrayList items;

    public UniqueItemList(KeyedItem... keyedItems) {
        // LinkedHashMap keeps keys in the order they first appear, so the result follows input
        // order.
        LinkedHashMap grouped = new LinkedHashMap();
        for(KeyedItem item: keyedItems) {
            String key = item.getKey();
            List group = (List)grouped.get(key);
            if(group == null) {
                group = new ArrayList();
                grouped.put(key, group);
            }
            group.add(item);
        }
        ArrayList collected = new ArrayList();
        for(Object entry: grouped.entrySet()) {
            String key = (String)((Map.Entry)entry).getKey();
            List values = (List)((Map.Entry)entry).getValue();
            // A key with two items throws IllegalArgumentException whose message names the key and
            // lists the duplicates; no list is built.
            if(values.size() != 1) {
                throw new IllegalArgumentException(PairFactory.appendJoined(ReflectionHelper.concatToBuilder("\'", key, "\' must be unique. Actual [ ["), IterableJoins.joinToString(((Iterable)values), null, null, null, null, 0x3F), ']').toString());
            }
            CollectionAddKt.addAll(((Iterable)values), collected);
        }
        // Copies the collected items into the list this object keeps.
        this.items = new ArrayList(collected);
        for(Object item: this.items) {
            PairFactory.requireItem(item);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof UniqueItemList)) {
            return false;
        }
        // Two lists are equal when their items are equal in the same order.
        return RuntimeChecks.areEqual(this.items, ((UniqueItemList)object).items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
