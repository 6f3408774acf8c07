/*
 * Two distinct shared Registry instances that add no members.
 */
package com.elvino.math;

public final class EmptyRegistry implements Registry {
    public static final EmptyRegistry INSTANCE = new EmptyRegistry();
    public static final EmptyRegistry ALTERNATE = new EmptyRegistry();
}
