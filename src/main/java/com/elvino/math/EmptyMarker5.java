/*
 * Empty interface that declares no methods for implementers.
 */
package com.elvino.math;

public interface EmptyMarker5 {
}
