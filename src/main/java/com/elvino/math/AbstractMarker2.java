/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.elvino.math;

public abstract class AbstractMarker2  {
}
