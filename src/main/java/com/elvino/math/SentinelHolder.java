/*
 * Holds one plain Object created at class load; only its identity sets it apart from other values.
 */
package com.elvino.math;

public abstract class SentinelHolder {
    public static final Object sentinel = new Object();
}
