/*
 * Orders KeyedItems by comparing keys that the extractor derives from each item's key, with the id
 * choosing the direction.
 */
package com.elvino.math;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int classId;
    public final KeyExtractor keyExtractor;

    public KeyComparator(KeyExtractor keyExtractor, int i) {
        this.classId = i;
        this.keyExtractor = keyExtractor;
    }

    // Id 0 sorts by ascending key, any other id by descending key
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be KeyedItems, or these casts throw ClassCastException.
        KeyedItem keyedItem = (KeyedItem) obj;
        KeyedItem keyedItem2 = (KeyedItem) obj2;
        KeyExtractor keyExtractor = this.keyExtractor;
        switch (this.classId) {
            case 0:
                return AnalyticsLogger2.compareValues(keyExtractor.extract(keyedItem.key), keyExtractor.extract(keyedItem2.key));
            default:
                // Descending order comes from swapping the arguments, not from negating the
                // result.
                return AnalyticsLogger2.compareValues(keyExtractor.extract(keyedItem2.key), keyExtractor.extract(keyedItem.key));
        }
    }
}
