/*
 * Caches sn4 entries by key in a LinkedHashMap and answers lookups from them. When a key has no
 * entry, it asks the vn4 from the supplied source instead.
 */
package com.elvino.math;

import java.util.LinkedHashMap;

public final class KeyedResultCache {
    public final rb7 factory;
    public final x83 fallback;
    public final LinkedHashMap entries = new LinkedHashMap();

    public KeyedResultCache(rb7 factory, gp4 resultSource) {
        this.factory = factory;
        this.fallback = resultSource;
    }

    public l93 getOrCreate(int i, Object obj, Object obj2) {
        sn4 entry = (sn4) this.entries.get(obj);
        // An entry is reused only when its c equals i and ls8.u accepts its b against obj2.
        // Otherwise a new sn4 replaces it under the same key, and that key keeps its original
        // place in the map's order.
        if (entry == null || entry.c != i || !ls8.u(entry.b, obj2)) {
            entry = new sn4(this, i, obj, obj2);
            this.entries.put(obj, entry);
        }
        return entry.a();
    }

    public Object lookup(Object obj) {
        if (obj == null) {
            return null;
        }
        Object obj2 = null;
        sn4 entry = (sn4) this.entries.get(obj);
        if (entry != null) {
            obj2 = entry.b;
        } else {
            vn4 provider = (vn4) this.fallback.invoke();
            int c = provider.c(obj);
            // c gives -1 for an unknown key, so that case yields null without calling d.
            obj2 = c == -1 ? null : provider.d(c);
        }
        return obj2;
    }
}
