/*
 * Holds a fixed, static set of device name strings for lookup.
 */
package com.elvino.math;

import java.util.Arrays;
import java.util.HashSet;

public final class DeviceList implements DeviceIssue {
    public static final HashSet DEVICE_NAMES = new HashSet<>(Arrays.asList(new String[]{"heroqltevzw", "heroqltetmo",
            "k61v1_basic_ref"}));
}
