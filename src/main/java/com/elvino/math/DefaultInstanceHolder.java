/*
 * A single shared pl0 instance that adds no members of its own.
 */
package com.elvino.math;

public final class DefaultInstanceHolder implements pl0 {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
