/*
 * Checked exception type with no fields, messages or constructors of its own.
 */
package com.elvino.math;

public final class MathViewException extends Exception {}
