/*
 * Contract for a modifier that measures a child under packed long constraints and reports the
 * child's minimum and maximum intrinsic width or height for a given other dimension.
 */
package com.elvino.math;

public interface LayoutMeasurer extends ModifierElement {
    int maxIntrinsicHeight(IntrinsicScope scope, LayoutChild child, int width);

    int maxIntrinsicWidth(IntrinsicScope scope, LayoutChild child, int height);

    LayoutResult measure(LayoutScope scope, LayoutChild child, long constraints);

    int minIntrinsicHeight(IntrinsicScope scope, LayoutChild child, int width);

    int minIntrinsicWidth(IntrinsicScope scope, LayoutChild child, int height);
}
