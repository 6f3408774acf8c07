/*
 * Holds one public mutable int counter, starting at zero.
 */
package com.elvino.math;

public final class CounterHolder implements ObservableMarker2 {
    public int counter;
}
