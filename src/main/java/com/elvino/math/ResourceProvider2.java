package com.elvino.math;

/**
 * The provider that ValueHolder2 holds; it declares no members.
 */
public interface ResourceProvider2 {
}
