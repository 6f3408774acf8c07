package com.elvino.math;

/**
 * Marker type with no members; implementing it adds no behaviour.
 */
public interface PaymentMarker {
}
