package com.elvino.math;

/**
 * Empty interface; it declares no methods or constants.
 */
public interface Marker8 {}
