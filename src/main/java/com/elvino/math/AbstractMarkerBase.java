/*
 * Declares an empty abstract base class with no members.
 */
package com.elvino.math;

public abstract class AbstractMarkerBase {}
