/*
 * Adds no members; it only extends ExtendedMarker under another type name.
 */
package com.elvino.math;

public interface MarkerInterface2 extends ExtendedMarker {
}
