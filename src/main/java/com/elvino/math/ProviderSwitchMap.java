/*
 * Maps LoginProvider ordinals to switch case numbers: FACEBOOK gets 1 and every other constant
 * stays 0.
 */
package com.elvino.math;

public abstract class ProviderSwitchMap {
    public static final int[] $SwitchMap$com$elvino$math$LoginProvider;

    static {
        int[] map = new int[LoginProvider.values().length];
        map[LoginProvider.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$elvino$math$LoginProvider = map;
    }
}
