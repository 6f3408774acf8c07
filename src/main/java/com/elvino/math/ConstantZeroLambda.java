/*
 * A shared one-argument function that checks its argument is a non-null Request2 and always
 * returns 0.
 */
package com.elvino.math;

public final class ConstantZeroLambda extends LambdaBase implements Function1 {
    public static final ConstantZeroLambda instance = new ConstantZeroLambda();

    public ConstantZeroLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object request) {
        Intrinsics.checkNotNullParameter((Request2) request, "it");
        return 0;
    }
}
