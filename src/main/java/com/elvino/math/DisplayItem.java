/*
 * Base for display items that expose an int type; toString gives only the simple class name.
 */
package com.elvino.math;

public abstract class DisplayItem {
    public abstract int getType();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
