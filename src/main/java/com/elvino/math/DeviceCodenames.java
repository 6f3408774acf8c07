/*
 * Publishes a fixed-size list of four device codename strings.
 */
package com.elvino.math;

import java.util.Arrays;
import java.util.List;

public final class DeviceCodenames implements DeviceGroup {
    public static final List CODENAMES = Arrays.asList("sunfish", "bramble", "redfin", "barbet");
}
