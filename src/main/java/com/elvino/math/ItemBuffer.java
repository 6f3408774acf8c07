/*
 * Holds a mutable list that starts empty and is filled directly by callers.
 */
package com.elvino.math;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ArrayList items;

    public ItemBuffer() {
        this.items = new ArrayList();
    }
}
