/*
 * Three kinds of login error: recoverable, transient and other.
 */
package com.elvino.math;

public enum LoginErrorKind {
    LOGIN_RECOVERABLE,
    OTHER,
    TRANSIENT;

    private LoginErrorKind() {
    }
}
