package com.elvino.math;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, vq4 {

    public final vq4 lines;

    public UnmodifiableStringList(vq4 other) {
        this.lines = other;
    }

    @Override
    public vj0 I(int i) {
        return this.lines.I(i);
    }

    @Override
    public void J(lu4 bytes) {
        // Writes through this interface are refused as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public List c() {
        return this.lines.c();
    }

    @Override
    public UnmodifiableStringList d() {
        return this;
    }

    @Override
    public Object get(int index) {
        // Casts to String, so an element of another type throws ClassCastException.
        return (String)this.lines.get(index);
    }

    @Override
    public Iterator iterator() {
        return new CompositeIterator(this);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new SwitchingStringListIterator(this, i);
    }

    @Override
    public int size() {
        return this.lines.size();   
    }
}
