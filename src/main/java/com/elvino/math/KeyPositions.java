package com.elvino.math;

/**
 * Module of the graph with no state of its own; the camera and bootstrap providers of
 * {@link ServiceModule} take it as their module argument.
 */
public final class KeyPositions {
}
