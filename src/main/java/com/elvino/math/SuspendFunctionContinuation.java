package com.elvino.math;

public final class SuspendFunctionContinuation extends ContinuationImplBase {

    public int label;

    public ZeroArgFunction function;

    public Object result;

    protected SuspendFunctionContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with the sign bit keeps the low bits of label, so the stored state number is
        // preserved.
        this.label |= Integer.MIN_VALUE;
        return CoroutineBuilders.execute(null, null, this);
    }
}
