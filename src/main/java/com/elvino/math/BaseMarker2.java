/*
 * Empty abstract class with no members, state or behavior.
 */
package com.elvino.math;

public abstract class BaseMarker2 {}
