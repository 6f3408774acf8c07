/*
 * Exposes a list as an Iterable by handing out the list's own iterator, so a removal through that
 * iterator changes the list.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListWrapper implements Iterable {
    public final List list;

    public ListWrapper(ArrayList list) {
        this.list = list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }
}
