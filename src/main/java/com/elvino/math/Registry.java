package com.elvino.math;

/**
 * A registry; EmptyRegistry is its empty form. It declares no members.
 */
public interface Registry {
}
