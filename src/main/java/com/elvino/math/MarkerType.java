/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.elvino.math;

public interface MarkerType {
}
