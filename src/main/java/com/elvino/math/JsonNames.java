/*
 * Holds one shared wg6 built from the four key strings listed below.
 */
package com.elvino.math;

public abstract class JsonNames {
    public static final wg6 NAMES = wg6.n("nm", "ind", "ks", "hd");
}
