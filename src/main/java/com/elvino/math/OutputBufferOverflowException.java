/*
 * Signals that a write into a flat byte array ran out of space, wrapping the index error.
 */
package com.elvino.math;

import java.io.IOException;

public final class OutputBufferOverflowException extends IOException {
    public OutputBufferOverflowException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
