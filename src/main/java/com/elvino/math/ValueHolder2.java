/*
 * Immutable holder for a single ResourceProvider2 value.
 */
package com.elvino.math;

public final class ValueHolder2 {
    public final ResourceProvider2 value;

    public ValueHolder2(ResourceProvider2 resourceProvider2) {
        this.value = resourceProvider2;
    }
}
