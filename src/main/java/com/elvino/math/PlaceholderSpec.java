package com.elvino.math;

/**
 * Empty SpecMarker implementation with no state.
 */
public final class PlaceholderSpec implements SpecMarker {
}
