/*
 * Chain element that pairs an owner with a key function, and create builds a BoundEntryNode from
 * the two. Chaining and predicate checks go through PairFactory, and fold applies the operation to
 * this single element. Equality and hash code use only the key, so two entries with the same key
 * but different parents are equal.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BoundEntry extends NodeElementBase implements ChainElement {
    public final EntryOwner parent;
    public final Function1 key;

    public BoundEntry(EntryOwner parent, Function1 key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final rg5 then(rg5 other) {
        return PairFactory.then(this, other);
    }

    @Override
    public final boolean contains(Function1 predicate) {
        return PairFactory.contains(this, predicate);
    }

    @Override
    public final boolean equals(Object obj) {
        Function1 otherKey = null;
        BoundEntry other = obj instanceof BoundEntry ? (BoundEntry) obj : null;
        if (other != null) {
            otherKey = other.key;
        }
        return Intrinsics.areEqual(this.key, otherKey);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final Object create() {
        return new BoundEntryNode(this.parent, this.key);
    }
}
