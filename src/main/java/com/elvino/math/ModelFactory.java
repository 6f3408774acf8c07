/*
 * Function reference to OnboardingPagerAdapter's no-argument constructor. The shared INSTANCE
 * builds a new adapter on each invoke.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ModelFactory extends FunctionReferenceImpl implements Function0 {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(0, OnboardingPagerAdapter.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new OnboardingPagerAdapter();
    }
}
