package com.elvino.math;

/**
 * Host side for events, one of the three interfaces CompositeHost joins; it declares no members.
 */
public interface EventHost {
}
