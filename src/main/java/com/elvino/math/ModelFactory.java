package com.elvino.math;

public final class ModelFactory extends ha3 implements x83 {

    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        // Points at the no-argument constructor of OnboardingPagerAdapter. Each invoke returns a
        // new adapter.
        super(0, OnboardingPagerAdapter.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new OnboardingPagerAdapter();
    }
}
