package com.elvino.math;

/**
 * Holds two flags. A mask of 3 forces both to false whatever the arguments.
 */
public abstract class OptionalFlags {
    public final boolean primary;
    public final boolean secondary;

    public OptionalFlags(boolean primary, boolean secondary, int defaultsMask) {
        // bits set in the mask replace the matching argument with false
        if ((defaultsMask & 1) != 0) {
            primary = false;
        }
        if ((defaultsMask & 2) != 0) {
            secondary = false;
        }
        this.primary = primary;
        this.secondary = secondary;
    }
}
