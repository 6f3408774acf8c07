/*
 * Base for iterators over a HashStorage's entries that fetch one entry ahead, so hasNext only
 * checks whether that entry exists. remove() deletes through the map itself and throws
 * ConcurrentModificationException if the table's modCount differs from the value this iterator
 * last recorded.
 */
package com.elvino.math;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

public abstract class MapEntryIterator {
    public Map.Entry entry;
    public final Iterator iterator;
    public Map.Entry lastEntry;
    public int lastVersion;
    public final HashStorage map;

    public MapEntryIterator(HashStorage map, Iterator it) {
        this.map = map;
        this.iterator = it;
        this.lastVersion = map.getTable().modCount;
        // The first advance() leaves lastEntry null, so remove() before a further advance throws
        // IllegalStateException.
        advance();
    }

    // The current entry becomes the one remove() acts on; the next one is fetched ahead.
    public final void advance() {
        this.lastEntry = this.entry;
        Iterator it = this.iterator;
        this.entry = it.hasNext() ? (Map.Entry) it.next() : null;
    }

    public final boolean hasNext() {
        if (this.entry != null) {
            return true;
        }
        return false;
    }

    public final void remove() {
        HashStorage storageMap = this.map;
        if (storageMap.getTable().modCount == this.lastVersion) {
            Map.Entry current = this.lastEntry;
            if (current != null) {
                storageMap.remove(current.getKey());
                this.lastEntry = null;
                Unit unit = Unit.INSTANCE;
                // Records the modCount again after its own removal, so this iterator's change is
                // not taken for a concurrent one.
                this.lastVersion = storageMap.getTable().modCount;
                return;
            }
            throw new IllegalStateException();
        }
        throw new ConcurrentModificationException();
    }
}
