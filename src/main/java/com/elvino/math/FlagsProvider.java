/*
 * Singleton item whose type is the bits of lz1.j set in neither lz1.i nor lz1.h.
 */
package com.elvino.math;

public final class FlagsProvider extends DisplayItem {
    public static final FlagsProvider INSTANCE = new FlagsProvider();

    public static final int FLAGS = ~(lz1.i | lz1.h) & lz1.j;

    @Override
    public int getType() {
        return FLAGS;
    }
}
