/*
 * Exposes a set whose state lives entirely in an x65 instance. Membership, emptiness and clearing
 * go straight to the map's containsKey, isEmpty and clear. add and remove go through its
 * index-based a, i and m calls. The bulk operations call c on the map before letting the w7
 * superclass do the work. Serialization replaces the set with an sk7, but only once the map's f0
 * flag is set.
 */
package com.elvino.math;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class BackedSet extends w7 implements Serializable {
    /**
     * Shared instance wrapping the static x65.g0, so every user of EMPTY sees the same backing
     * object.
     */
    public static final BackedSet EMPTY;
    public final x65 backing;

    static {
        x65 empty = x65.g0;
        EMPTY = new BackedSet(x65.g0);
    }

    public BackedSet() {
        this(new x65());
    }

    public BackedSet(x65 backing) {
        ls8.F(backing, "backing");
        this.backing = backing;
    }

    /**
     * Java serialization calls this to get the object written in place of the set; while
     * backing.f0 is false it refuses with NotSerializableException instead.
     */
    private final Object writeReplace() throws NotSerializableException {
        if (this.backing.f0) {
            return new sk7(1, this);
        }
        throw new NotSerializableException("The set cannot be serialized while it is being built.");
    }

    @Override // com.elvino.math.w7
    public final int a() {
        return this.backing.X;
    }

    @Override
    public final boolean add(Object obj) {
        // a reports a slot index; a negative result makes add return false.
        return this.backing.a(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ls8.F(collection, "elements");
        // c is called on the map before the inherited bulk add runs, the same order removeAll and
        // retainAll keep.
        this.backing.c();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        x65 map = this.backing;
        map.getClass();
        return new u65(map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        x65 map = this.backing;
        map.c();
        // Example: if i finds the element at index 3, m(3) removes it and the method returns true;
        // a negative index skips m and returns false.
        int i = map.i(obj);
        if (i < 0) {
            i = -1;
        } else {
            map.m(i);
        }
        return i >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ls8.F(collection, "elements");
        this.backing.c();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ls8.F(collection, "elements");
        this.backing.c();
        return super.retainAll(collection);
    }
}
