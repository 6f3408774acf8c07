package com.elvino.math;

/**
 * Host side for view state, one of the three interfaces CompositeHost joins; it declares no members.
 */
public interface ViewStateHost {
}
