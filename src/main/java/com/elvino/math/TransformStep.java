/*
 * Base for steps that map an input and an AnimatedColor to an AnimatedColor; the constructor wraps
 * the given function in a LazyValue.
 */
package com.elvino.math;

public abstract class TransformStep {
    public final LazyValue delegate;

    public TransformStep(ZeroArgFunction zeroArgFunction) {
        this.delegate = new LazyValue(zeroArgFunction);
    }

    public abstract AnimatedColor process(Object obj, AnimatedColor animatedColor);
}
