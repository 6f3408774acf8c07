/*
 * Single shared map from string keys to lists. take removes and returns a key's list, or null when
 * the key is absent.
 */
package com.elvino.math;

import java.util.HashMap;
import java.util.List;

public enum PendingResultStore {
    INSTANCE;

    public final HashMap pending = new HashMap();

    public final List take(String str) {
        return (List) pending.remove(str);
    }
}
