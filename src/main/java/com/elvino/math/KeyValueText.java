/*
 * A section holding a map, reporting a fixed format and rendering as text by joining each key to
 * its value with no separators.
 */
package com.elvino.math;

import java.util.Map;
import java.util.Set;

public final class KeyValueText extends Section {

    public static final PairKey DEFAULT_FORMAT = new PairKey(VersionCode.V_1, VersionCode.V_4, SolverStrategy.STABLE);
    public static final Version2 VERSION = new Version2(12, 0);
    /**
     * Keys and values must be Strings, or toText throws ClassCastException, and the output follows
     * the map's iteration order.
     */
    public final Map entries;

    public KeyValueText(Map entries) {
        super();
        this.entries = entries;
    }

    @Override // com.elvino.math.Section
    public final PairKey getFormat() {
        return DEFAULT_FORMAT;
    }

    // Concatenates every key directly followed by its value
    @Override // com.elvino.math.Section
    public final String toText() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append((String) entry.getValue());
        }
        // For example, entries "a"→"1" then "b"→"2" give "a1b2".
        String string = sb.toString();
        return string;
    }
}
