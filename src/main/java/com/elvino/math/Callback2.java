package com.elvino.math;

/**
 * Empty interface with no members; implementing it adds no behavior.
 */
public interface Callback2 {}
