/*
 * Maps each CurrencyType ordinal to a switch case number: Coins to 1, all others to 0.
 */
package com.elvino.math;

public abstract class CurrencyTypeSwitchMap {
    public static final int[] $SwitchMap$com$elvino$math$CurrencyType;

    static {
        int[] is = new int[CurrencyType.values().length];
        try {
            is[CurrencyType.Coins.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elvino$math$CurrencyType = is;
    }
}
