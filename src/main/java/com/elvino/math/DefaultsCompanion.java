package com.elvino.math;

/**
 * Stateless companion shared as DefaultsHolder3.DEFAULT. Use the shared INSTANCE.
 */
public final class DefaultsCompanion {
    public static final DefaultsCompanion INSTANCE = new DefaultsCompanion();
}
