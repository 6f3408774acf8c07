/*
 * A mutable boolean holder that starts as false and is shared and updated in place.
 */
package com.elvino.math;

public final class BooleanBox {
    public boolean value;
}
