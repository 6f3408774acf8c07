/*
 * Subclass whose protected constructor only passes null to its superclass constructor.
 */
package com.elvino.math;

public final class EmptyRecyclerComponent extends androidx.recyclerview.widget.n {
    protected EmptyRecyclerComponent() {
        super(null);
    }
}
