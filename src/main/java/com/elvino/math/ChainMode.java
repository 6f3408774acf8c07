/*
 * Lists three chain modes and fills legacyValues, which maps each lowercase mode name to an
 * integer code: none to 0, chain to 3 and aligned to 2.
 */
package com.elvino.math;

import java.util.HashMap;

public enum ChainMode {
    NONE,
    CHAIN,
    ALIGNED;

    public static final HashMap legacyValues;

    static {
        HashMap hashMap2 = new HashMap();
        legacyValues = new HashMap();
        hashMap2.put("none", NONE);
        hashMap2.put("chain", CHAIN);
        hashMap2.put("aligned", ALIGNED);
        legacyValues.put("none", 0);
        legacyValues.put("chain", 3);
        legacyValues.put("aligned", 2);
    }

    private ChainMode() {
    }
}
