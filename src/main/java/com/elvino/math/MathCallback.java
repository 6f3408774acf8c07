package com.elvino.math;

/**
 * Empty interface with no methods, for implementing types to declare.
 */
public interface MathCallback {}
