/*
 * BundleBase holding three maps; the constructor takes HashMaps and stores the references it is
 * given in fields typed as Map.
 */
package com.elvino.math;

import java.util.HashMap;
import java.util.Map;

public final class MapBundle extends BundleBase {
    public final Map primaryMap;
    public final Map secondaryMap;
    public final Map tertiaryMap;

    public MapBundle(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.primaryMap = hashMap;
        this.secondaryMap = hashMap2;
        this.tertiaryMap = hashMap3;
    }
}
