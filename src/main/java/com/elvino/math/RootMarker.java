package com.elvino.math;

/**
 * Root of the marker hierarchy (BaseMarker and the markers under it); it declares no members.
 */
public interface RootMarker {
}
