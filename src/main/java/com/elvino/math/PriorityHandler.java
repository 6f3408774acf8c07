package com.elvino.math;

/** Handles a PrioritizedItem once its priority comes up. */
public interface PriorityHandler {
}
