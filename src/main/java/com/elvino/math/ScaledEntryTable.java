/*
 * An insertion-ordered map from int keys to TableEntry values; putScaledEntry derives the key by
 * scaling a fraction by baseSize, which defaults to 300.
 */
package com.elvino.math;

import java.util.LinkedHashMap;

public final class ScaledEntryTable {
    public int baseSize = 300;
    public final LinkedHashMap entries = new LinkedHashMap();

    public final TableEntry putEntry(int i, Float f) {
        TableEntry entry = new TableEntry(f);
        this.entries.put(Integer.valueOf(i), entry);
        return entry;
    }

    public final void putScaledEntry(Float f, float f2) {
        // For example, fraction 0.5 gives key 150; putting the same key again replaces the entry
        // but keeps its original position.
        putEntry(AnalyticsLogger.floatToInt(this.baseSize * f2), f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ScaledEntryTable) {
            ScaledEntryTable scaledEntryTable = (ScaledEntryTable) obj;
            scaledEntryTable.getClass();
            return this.baseSize == scaledEntryTable.baseSize && RuntimeChecks.areEqual(this.entries, scaledEntryTable.entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode() + (((this.baseSize * 31) + 0) * 31);
    }
}
