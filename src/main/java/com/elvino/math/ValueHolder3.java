package com.elvino.math;

/**
 * Supertype of ReadableHolder; it declares no members.
 */
public interface ValueHolder3 {
}
