/*
 * Declares two constants, SHORT and INDEFINITE, with no fields or methods of their own.
 */
package com.elvino.math;

public enum DisplayDuration {
    SHORT,
    INDEFINITE
}
