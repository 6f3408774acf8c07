package com.elvino.math;

/** The optional extra part of a CompositeKey; only its presence takes part in equality. */
public interface KeyExtra {
}
