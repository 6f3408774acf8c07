package com.elvino.math;

/** The spec part of a CompositeKey, compared with equals. */
public interface KeySpec {
}
