/*
 * No-argument function that reads a ScrollPosition. Kind 0 returns the current value as a Float,
 * and kind 1 returns the maximum. Kind 2 returns whether the value is above zero, and any other
 * kind returns whether it is below the maximum.
 */
package com.elvino.math;

public final class ProgressLambda extends LambdaBase implements NoArgFunction {

    public final int kind;
    public final ScrollPosition source;

    public final Float getProgress() {
        switch (kind) {
            case 0:
                return (float) this.source.getValue();
            default:
                return (float) this.source.maxValue.getIntValue();
        }
    }

    public final Boolean isComplete() {
        switch (kind) {
            case 2:
                // Example: a value of 0 gives false here, while the default branch gives true
                // whenever the maximum is above 0.
                return this.source.getValue() > 0;
            default:
                return this.source.getValue() < this.source.maxValue.getIntValue();
        }
    }

    public ProgressLambda(ScrollPosition source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return this.getProgress();
            case 1: return this.getProgress();
            case 2: return this.isComplete();
            default: return this.isComplete();
        }
    }
}
