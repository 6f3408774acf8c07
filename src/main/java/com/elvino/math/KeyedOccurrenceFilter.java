/*
 * Thins a collection so that no key, as computed by the key mapper, appears too often. areEqual
 * treats two values as equal when their mapped keys are equal.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class KeyedOccurrenceFilter implements OccurrenceFilter {
    public final KeyedResultCache keyMapper;
    public final LinkedHashMap counts;

    public KeyedOccurrenceFilter(KeyedResultCache keyMapper) {
        this.keyMapper = keyMapper;
        this.counts = new LinkedHashMap();
    }

    @Override
    public final boolean areEqual(Object value1, Object value2) {
        KeyedResultCache keyMapper = this.keyMapper;
        Object result1 = keyMapper.lookup(value1);
        Object result2 = keyMapper.lookup(value2);
        return Checks.areEqual(result1, result2);
    }

    @Override
    public final void filterOccurrences(OccurrenceCollection collection) {
        LinkedHashMap counts = this.counts;
        // Counts are reset on each call, so limits never carry over between collections. Items are
        // visited in the collection's order, so the earliest occurrences survive: with nine items
        // of one key, the first seven stay and the last two are removed through the iterator.
        counts.clear();
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object response = iterator.next();
            Object key = this.keyMapper.lookup(response);
            Integer countInt = (Integer) counts.get(key);
            int count = countInt != null ? countInt.intValue() : 0;
            // At most seven entries are kept per key.
            if (count == 7) {
                // The count stays at 7 once reached, so every later item with that key is removed
                // too.
                iterator.remove();
            } else {
                counts.put(key, count + 1);
            }
        }
    }
}
