/*
 * Marker interface that adds no members to those of RootMarker.
 */
package com.elvino.math;

public interface BaseMarker extends RootMarker {
}
