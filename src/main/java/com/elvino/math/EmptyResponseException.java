/*
 * IOException signalling a response whose content-length header was zero.
 */
package com.elvino.math;

import java.io.IOException;

public final class EmptyResponseException
extends IOException {
    public EmptyResponseException() {
        super("Received response with 0 content-length header.");
    }
}
