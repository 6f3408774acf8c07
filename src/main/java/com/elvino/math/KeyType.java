package com.elvino.math;

/** The type part of a CompositeKey, compared by identity. */
public interface KeyType {
}
