/*
 * Captures one key per element of a linked set, in its iteration order, and compares instances by
 * that key list alone.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ResourceKeyList {
    public final ArrayList keys;

    public ResourceKeyList(LinkedHashSet linkedHashSet) {
        ArrayList arrayList = new ArrayList();
        this.keys = arrayList;
        Iterator it = linkedHashSet.iterator();
        while (it.hasNext()) {
            // Each element must be a go0, or the cast throws.
            arrayList.add(((go0) ((xr0) it.next())).X.a);
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ResourceKeyList) && this.keys.equals(((ResourceKeyList) obj).keys);
    }

    public final int hashCode() {
        // The hash uses only the keys, like equals; an empty list gives 1 * 53 = 53.
        return this.keys.hashCode() * 53;
    }
}
