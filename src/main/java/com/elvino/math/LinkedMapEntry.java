/*
 * Read-only map entry holding a key and a value, plus next and previous links so entries can form
 * a doubly linked chain.
 */
package com.elvino.math;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
    /**
     * The links are mutable and are ignored by equality and hashing.
     */
    public LinkedMapEntry next;
    public LinkedMapEntry previous;
    public final Object key;
    public final Object value;

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public LinkedMapEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another LinkedMapEntry can be equal, even where another Map.Entry holds the same
        // pair; key and value must be non-null here and in hashCode.
        if (!(obj instanceof LinkedMapEntry)) {
            return false;
        }
        LinkedMapEntry entry = (LinkedMapEntry) obj;
        if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the formula Map.Entry specifies.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
