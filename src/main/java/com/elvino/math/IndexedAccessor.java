/*
 * Adapts indexed get on a pr3 collection into an IntFunction, casting the collection to xr3 for
 * kind 0 and to ut3 for any other kind.
 */
package com.elvino.math;

import java.util.function.IntFunction;

public final class IndexedAccessor implements IntFunction {
    public final int kind;
    public final pr3 collection;

    public IndexedAccessor(pr3 collection, int i2) {
        this.kind = i2;
        this.collection = collection;
    }

    @Override
    public final Object apply(int i2) {
        int i3 = this.kind;
        pr3 collection = this.collection;
        switch (i3) {
            case 0:
                return ((xr3) collection).get(i2);
            default:
                return ((ut3) collection).get(i2);
        }
    }
}
