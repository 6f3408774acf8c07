package com.elvino.math;

import java.util.EnumMap;

/**
 * Keeps the given map by reference, so later changes show here.
 */
public final class EnumMapWrapper {
    public final EnumMap map;

    public EnumMapWrapper(EnumMap map) {
        this.map = map;
    }
}
