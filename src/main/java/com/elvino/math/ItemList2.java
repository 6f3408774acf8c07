/*
 * Abstract iterable container with positional access; subclasses supply iteration, size, reads by
 * index and in-place replacement through setItem.
 */
package com.elvino.math;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ItemList2 implements Iterable, KMappedMarker {
    @Override
    public abstract Iterator iterator();

    public abstract void setItem(int index, Object newItem);

    public abstract Object get(int index);

    public abstract int size();
}
