/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.elvino.math;

public abstract class BaseMarker3 {
}
