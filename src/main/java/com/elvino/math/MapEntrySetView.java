/*
 * Abstract entry-set view whose membership, size and hash all come from the backing map a subclass
 * supplies.
 */
package com.elvino.math;

import java.util.Map;

public abstract class MapEntrySetView extends ns3 {
    public abstract bs3 getBackingMap();

    @Override // java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object obj2 = getBackingMap().get(entry.getKey());
        // A key mapped to null never counts as present; e.g. entry (k, 1) matches only when get(k)
        // returns a value equal to 1.
        return obj2 != null && obj2.equals(entry.getValue());
    }

    @Override
    public int hashCode() {
        return getBackingMap().hashCode();
    }

    @Override
    public boolean o() {
        bs3 map = getBackingMap();
        // getClass() throws NullPointerException if the map is null, before the instanceof check.
        map.getClass();
        return map instanceof tz6;
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return getBackingMap().size();
    }

    @Override
    public Object writeReplace() {
        // Returns an fs3 built over the backing map in place of this view.
        return new fs3(getBackingMap());
    }
}
