/*
 * Exception that carries an int code alongside its message.
 */
package com.elvino.math;

public final class ErrorCodeException
extends Exception {
    public final int code;

    public ErrorCodeException(String message, int n) {
        super(message);
        this.code = n;
    }
}
