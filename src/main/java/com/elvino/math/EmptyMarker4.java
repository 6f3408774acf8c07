/*
 * Stateless MarkerSpec whose single shared instance is made in the static initializer.
 */
package com.elvino.math;

public final class EmptyMarker4 implements MarkerSpec {
    public static final EmptyMarker4 Instance;

    static {
        EmptyMarker4 instance = new EmptyMarker4();
        Instance = instance;
    }
}
