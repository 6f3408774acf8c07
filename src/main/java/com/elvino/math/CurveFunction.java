/*
 * Piecewise curve chosen by variant: it is linear below a threshold and a power law above it, and
 * every branch is shaped by the shared parameters.
 */
package com.elvino.math;

public final class CurveFunction implements Curve {
    public final int variant;
    public final CurveParams params;

    public CurveFunction(CurveParams curveParams, int i) {
        this.variant = i;
        this.params = curveParams;
    }

    @Override
    public final double evaluate(double d) {
        CurveParams curveParams = this.params;
        int i = this.variant;
        double d2 = curveParams.scale;
        double d3 = curveParams.threshold;
        double d4 = curveParams.slope;
        // Variants 0 and 1 test the input against threshold times slope and use the inverse
        // exponent. Variant 2 and the default test against the threshold alone and raise to the
        // exponent. Example for variant 2 with threshold 0.5, slope 2, scale 1, offset 0 and
        // exponent 2: input 0.25 gives 0.5, and input 0.6 gives 0.36.
        switch (i) {
            case 0:
                if (d >= d3 * d4) {
                    return (Math.pow(d, 1.0d / curveParams.exponent) - curveParams.offset) / d2;
                }
                return d / d4;
            case 1:
                return d >= d3 * d4 ? (Math.pow(d - curveParams.upperOffset, 1.0d / curveParams.exponent) - curveParams.offset) / d2 : (d - curveParams.lowerOffset) / d4;
            case 2:
                return d >= d3 ? Math.pow((d2 * d) + curveParams.offset, curveParams.exponent) : d * d4;
            default:
                return d >= d3 ? Math.pow((d2 * d) + curveParams.offset, curveParams.exponent) + curveParams.upperOffset : (d4 * d) + curveParams.lowerOffset;
        }
    }
}
