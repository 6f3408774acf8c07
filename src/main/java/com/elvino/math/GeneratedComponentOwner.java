package com.elvino.math;

/**
 * Owns a component of the hand-held dependency graph: the application, an activity or a fragment.
 */
public interface GeneratedComponentOwner {
    Object generatedComponent();
}
