package com.elvino.math;

/** Owner that a PrioritizedItem may belong to. */
public interface PriorityOwner {
}
