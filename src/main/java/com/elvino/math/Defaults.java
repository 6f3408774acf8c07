/*
 * Holds two constants built once at class load: a spec made from a builder that the default
 * semantics config fills in, and a size of 2.
 */
package com.elvino.math;

public abstract class Defaults {
    public static final SpecValue DEFAULT_SPEC;
    public static final float DEFAULT_SIZE;

    static {
        SemanticsLambda config = SemanticsLambda.DEFAULT_CONFIG;
        ValueStateBuilder builder = new ValueStateBuilder();
        config.invoke(builder);
        DEFAULT_SPEC = AnimationSpecs.create(new ValueStateKey(builder), 0, 6);
        DEFAULT_SIZE = 2;
    }
}
