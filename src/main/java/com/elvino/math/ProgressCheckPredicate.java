/*
 * Zero-argument predicate over an EdgeScrollState: variant 0 is true when the offset is positive,
 * and any other variant is true when the offset is below previousDelta's limit.
 */
package com.elvino.math;

public final class ProgressCheckPredicate extends BaseLambda implements ZeroArgFunction {
    public final int variant;
    public final EdgeScrollState tracker;

    public ProgressCheckPredicate(EdgeScrollState tracker, int variant) {
        super(0);
        this.variant = variant;
        this.tracker = tracker;
    }

    public final Boolean evaluate() {
        switch (this.variant) {
            case 0:
                return this.tracker.getOffset() > 0.0f;
            default:
                return Boolean.valueOf(this.tracker.getOffset() < this.tracker.previousDelta.getLimit());
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call evaluate, which itself switches on variant.
        switch (this.variant) {
            case 0:
                return evaluate();
            default:
                return evaluate();
        }
    }
}
