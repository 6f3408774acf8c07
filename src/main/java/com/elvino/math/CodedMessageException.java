/*
 * Checked exception that carries a non-empty message and an integer code; the constructor that
 * takes a cause always sets the code to 13.
 */
package com.elvino.math;

import com.google.android.gms.common.internal.Preconditions;

public final class CodedMessageException extends Exception {
    public final int errorCode;

    public CodedMessageException(String message, int i) {
        // Preconditions.checkNotEmpty rejects a null or empty message before the exception is
        // constructed.
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.errorCode = i;
    }

    public CodedMessageException(String message, Exception exc) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), exc);
        this.errorCode = 13;
    }
}
