package com.elvino.math;

/**
 * A variant; DefaultVariant is its stateless default. It declares no members.
 */
public interface Variant {
}
