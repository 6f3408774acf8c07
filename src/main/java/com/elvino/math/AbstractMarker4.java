/*
 * Empty abstract class with no members, usable only through subclasses.
 */
package com.elvino.math;

public abstract class AbstractMarker4 {}
