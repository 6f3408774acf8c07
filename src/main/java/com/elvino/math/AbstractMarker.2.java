/*
 * Declares an empty abstract marker type with no members or behavior.
 */
package com.elvino.math;

public abstract class AbstractMarker {}
