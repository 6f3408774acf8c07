package com.elvino.math;

/**
 * One slot value of an {@link ElementVector}.
 */
public final class VectorElement {
}
