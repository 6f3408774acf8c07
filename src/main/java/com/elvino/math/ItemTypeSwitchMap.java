/*
 * The static initializer builds the table once. It sizes the table by the current ItemType count
 * and fills ordinals 0 through 12 with cases 1 through 13. A switch can then read map[ordinal],
 * and a slot left at 0 matches no case.
 */
package com.elvino.math;

// Maps ItemType ordinals to the case numbers used by switches over ItemType.
public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$elvino$math$ItemType;

    static {
        int[] map = new int[ItemType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError skips only that slot and the
        // others are still filled. Only that error is caught, so the array must have at least 13
        // slots or class initialization fails.
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[12] = 13;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot has been written, so readers see the
        // finished table.
        $SwitchMap$com$elvino$math$ItemType = map;
    }
}
