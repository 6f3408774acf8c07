package com.elvino.math;

import java.io.IOException;

/**
 * Thrown when the end of a file is reached unexpectedly.
 */
public final class EndOfFileException extends IOException {
    /**
     * Always carries the same fixed message; no cause or custom text can be supplied.
     */
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
