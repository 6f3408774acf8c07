package com.elvino.math;

/**
 * Declares no members; only marks the types that implement it.
 */
public interface Tag {
}
