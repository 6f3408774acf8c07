/*
 * Abstract base that implements KeyValueStore while declaring no members of its own.
 */
package com.elvino.math;

public abstract class AbstractKeyValueStore implements KeyValueStore {
}
