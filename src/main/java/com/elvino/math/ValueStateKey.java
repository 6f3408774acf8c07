/*
 * StateKey wrapping a ScaledEntryTable, with equality and hashing delegated to that table. resolve
 * builds a StateSnapshot that keeps the table's keys in iteration order and carries the table's
 * baseSize. Each value in the snapshot becomes a pair of its mapped first component and its
 * unchanged second component.
 */
package com.elvino.math;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;

public final class ValueStateKey implements StateKey {
    public final ScaledEntryTable state;

    public ValueStateKey(ScaledEntryTable scaledEntryTable) {
        this.state = scaledEntryTable;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ValueStateKey) {
            return ls8.u(this.state, ((ValueStateKey) obj).state);
        }
        return false;
    }

    // Maps every entry's value through the given mapper, keeping its paired state.
    @Override
    public final StateSnapshot resolve(ValueMapper canvasHolder) {
        ScaledEntryTable scaledEntryTable = this.state;
        LinkedHashMap entries = scaledEntryTable.entries;
        // The new map is sized from the entry count through V0, and because it is a LinkedHashMap
        // it preserves the source order.
        LinkedHashMap mapped = new LinkedHashMap(CoroutineUtils.V0(entries.size()));
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            Object key = entry.getKey();
            ScaledEntry value = (ScaledEntry) entry.getValue();
            // The mapper's a function is called once per entry, on value.a. For example, k -> (2,
            // s) under a doubling function becomes k -> (4, s).
            mapped.put(key, TuplesKt.to(canvasHolder.a.invoke(value.a), value.b));
        }
        int baseSize = scaledEntryTable.baseSize;
        return new StateSnapshot(mapped, baseSize);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }
}
