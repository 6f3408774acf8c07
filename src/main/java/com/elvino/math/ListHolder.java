/*
 * Wrapper with one final list field; EMPTY is a single shared holder around Kotlin's EmptyList.
 */
package com.elvino.math;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ListHolder {
    public static final ListHolder EMPTY = new ListHolder(EmptyList.INSTANCE);
    public final List items;

    public ListHolder(List list) {
        this.items = list;
    }
}
