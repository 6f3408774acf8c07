/*
 * Builds, once when the class loads, int tables that translate an enum constant's ordinal into a
 * case number for switch statements. Each table is sized to its enum's constant count, and each
 * slot is written in its own try block that catches NoSuchFieldError. Any slot that is never
 * written keeps 0, so the case numbers used start at 1.
 */
package com.elvino.math;

public abstract class SwitchMaps {
    /**
     * Read as table[mode.ordinal()]; ordinals 0 to 3 map in order to cases 1 to 4.
     */
    public static final int[] $SwitchMap$com$elvino$math$MappedMode;
    /**
     * Ordinals map out of order here: 0 to 1, 2 to 2, 3 to 3 and 1 to 4, so the constant at
     * ordinal 1 selects case 4.
     */
    public static final int[] $SwitchMap$com$elvino$math$MappedKind;

    static {
        // Array length follows MappedMode.values(), so a longer enum adds slots that stay 0.
        int[] modeMap = new int[MappedMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvino$math$MappedMode = modeMap;
        int[] kindMap = new int[MappedKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindMap[1] = 4;
        } catch (NoSuchFieldError e) {}
        // Category ordinals 0, 1, 4, 2, 3 and 5 receive cases 1 to 6 in that order; for example,
        // ordinal 4 yields case 3.
        int[] categoryMap = new int[MappedCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        int[] variantMap = new int[MappedVariant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            variantMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvino$math$MappedKind = kindMap;
        // Sized by EnumOrdinals.values(6) instead of an enum's own values(); indices 0 to 5 map to
        // cases 1 to 6.
        int[] ordinalMap = new int[EnumOrdinals.values(6).length];
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinalMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        // Level ordinals 0 to 2 map in order to cases 1 to 3.
        int[] levelMap = new int[MappedLevel.values().length];
        try {
            levelMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] stateMap = new int[MappedState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Option ordinal 1 comes first: 1 to 1, 2 to 2, and 0 to 3.
        int[] optionMap = new int[MappedOption.values().length];
        try {
            optionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
