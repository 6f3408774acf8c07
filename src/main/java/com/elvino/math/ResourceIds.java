package com.elvino.math;

/**
 * Index positions into IDS are fixed, so reordering changes which attribute each index reads.
 */
public abstract class ResourceIds {
    // Attribute resource ids.
    public static final int[] IDS = {2130969246, 2130969755};
}
