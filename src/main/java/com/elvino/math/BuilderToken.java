package com.elvino.math;

/**
 * Marks the constructor of {@link PacketReconstructor} that starts an empty component builder.
 */
public final class BuilderToken {
    private BuilderToken() {
    }
}
