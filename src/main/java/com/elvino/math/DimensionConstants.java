/*
 * Holds two shared size bounds, 56 and 400, and one AnimationSpec2, all set once when the class
 * loads.
 */
package com.elvino.math;

public abstract class DimensionConstants {

    public static final float MIN_SIZE;

    public static final float MAX_SIZE;
    public static final AnimationSpec2 ANIMATION_SPEC;

    static {
        MIN_SIZE = 56;
        MAX_SIZE = 400;
        ANIMATION_SPEC = new AnimationSpec2(256, null, 6);
    }
}
