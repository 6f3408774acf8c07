/*
 * Five version constants, V_1 to V_5, each carrying the matching int from 1 to 5.
 */
package com.elvino.math;

public enum VersionCode {
    V_1(1),
    V_2(2),
    V_3(3),
    V_4(4),
    V_5(5);

    public final int value;

    VersionCode(int i) {
        this.value = i;
    }
}
