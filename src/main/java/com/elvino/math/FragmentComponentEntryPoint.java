package com.elvino.math;

/**
 * Entry point through which a fragment reaches the graph of its activity.
 */
public interface FragmentComponentEntryPoint {
}
