package com.elvino.math;

/**
 * An event that a StateCallback receives; it declares no members.
 */
public interface StateEvent {
}
