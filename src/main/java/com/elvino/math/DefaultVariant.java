/*
 * Stateless singleton Variant; share INSTANCE instead of creating new ones.
 */
package com.elvino.math;

public final class DefaultVariant implements Variant {
    public static final DefaultVariant INSTANCE = new DefaultVariant();
}
