/*
 * Holds a single eagerly created SharedInstance in a public static field.
 */
package com.elvino.math;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
