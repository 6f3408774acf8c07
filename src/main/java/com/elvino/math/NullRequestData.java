/*
 * Shared singleton marker whose only behaviour is a fixed toString text.
 */
package com.elvino.math;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
