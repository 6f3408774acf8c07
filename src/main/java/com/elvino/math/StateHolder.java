package com.elvino.math;

/**
 * A state object made fresh for its owner; it starts with nothing in it.
 */
public final class StateHolder {
}
