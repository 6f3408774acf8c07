package com.elvino.math;

/**
 * An event that a MathEventHandler receives; it declares no members.
 */
public interface MathEvent {
}
