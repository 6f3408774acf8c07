/*
 * Declares an empty abstract class, instantiable only through a subclass.
 */
package com.elvino.math;

public abstract class AbstractMarker {}
