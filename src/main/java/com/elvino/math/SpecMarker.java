package com.elvino.math;

/**
 * Marks a spec type; PlaceholderSpec is its empty implementation.
 */
public interface SpecMarker {
}
