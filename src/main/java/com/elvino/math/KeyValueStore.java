package com.elvino.math;

/**
 * Supertype of AbstractKeyValueStore; it declares no members.
 */
public interface KeyValueStore {
}
