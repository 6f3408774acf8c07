/*
 * Declares an empty marker interface; implementing it adds no methods or state.
 */
package com.elvino.math;

public interface EmptyMarker8 {
}
