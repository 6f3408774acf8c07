/*
 * Immutable ValueSpec that holds one constant int.
 */
package com.elvino.math;

public final class FixedIntSpec implements ValueSpec {
    public final int value;

    public FixedIntSpec(int value) {
        this.value = value;
    }
}
