package com.elvino.math;

public final class BoundEntry extends NodeElementBase implements ChainElement {
    public final EntryOwner parent;
    public final a93 key;

    public BoundEntry(EntryOwner parent, a93 key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public final rg5 then(rg5 other) {
        return PairFactory.then(this, other);
    }

    @Override
    public final boolean contains(a93 predicate) {
        return PairFactory.contains(this, predicate);
    }

    /**
     * Equality uses only key and ignores parent, so entries with equal keys but different parents
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        a93 otherKey = null;
        BoundEntry other = obj instanceof BoundEntry ? (BoundEntry) obj : null;
        if (other != null) {
            otherKey = other.key;
        }
        return ls8.areEqual(this.key, otherKey);
    }

    /**
     * A single element, so operation is applied exactly once, to this.
     */
    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        return operation.invoke(initial, this);
    }

    /**
     * Kept consistent with equals by hashing key alone; a null key throws NullPointerException
     * here.
     */
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final Object create() {
        return new BoundEntryNode(this.parent, this.key);
    }
}
