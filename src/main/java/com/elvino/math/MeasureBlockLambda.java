/*
 * Function object capturing everything needed to measure one line of a flow layout. invoke takes a
 * line index and forwards it, together with the captured constraints, measurables, minimum size,
 * spacing, size info, mode, flag and count, to CoroutineUtils.measureFlowLine.
 */
package com.elvino.math;

public final class MeasureBlockLambda
        extends LambdaBase
        implements UnaryFunction {
    public final int kind;
    public final SpacingSpec spacing;
    public final ModeSpec mode;
    public final long constraints;
    public final FlowMeasureScope scope;
    public final MeasurableList measurable;
    public final SizeInfoSpec sizeInfo;
    public final long minSize;
    public final boolean flag;
    public final int count;

    public MeasureBlockLambda(FlowMeasureScope scope,
                              long constraints,
                              MeasurableList measurable,
                              long minSize,
                              SpacingSpec spacing,
                              SizeInfoSpec sizeInfo,
                              ModeSpec mode,
                              boolean flag,
                              int count,
                              int kind) {
        // Arity 1 is passed to the base, matching the single index argument of invoke.
        super(1);
        this.kind = kind;
        this.scope = scope;
        this.constraints = constraints;
        this.measurable = measurable;
        this.minSize = minSize;
        this.spacing = spacing;
        this.sizeInfo = sizeInfo;
        this.mode = mode;
        this.flag = flag;
        this.count = count;
    }

    public final FlowLineResult measureAt(int index) {
        int kind = this.kind;
        FlowMeasureScope scope = this.scope;
        // Both branches of the kind switch make the same call, so every kind measures the same
        // way.
        switch (kind) {
            case 0:
                return CoroutineUtils.measureFlowLine(scope, index, constraints, measurable, minSize, spacing, sizeInfo,
                        mode, scope.getLayoutDirection(), flag, count);
            default:
                return CoroutineUtils.measureFlowLine(scope, index, constraints, measurable, minSize, spacing, sizeInfo,
                        mode, scope.getLayoutDirection(), flag, count);
        }
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // The argument must be a Number; its int value becomes the line index, and any
                // other type fails with ClassCastException.
                return this.measureAt(((Number) object).intValue());
            default:
                return this.measureAt(((Number) object).intValue());
        }
    }
}
