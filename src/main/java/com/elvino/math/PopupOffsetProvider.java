/*
 * Nine placement rules, chosen by index, that compute a child's offset inside a parent from their
 * packed sizes and return the result as a packed offset. Indices 0 and 1 center the child around a
 * point in the parent. The other rules place the child's top-left corner at fractions of the
 * parent's width and height, except index 5, which aligns the child's right edge. The direction
 * argument is only null-checked.
 */
package com.elvino.math;

public final class PopupOffsetProvider implements PositionAligner {
    /**
     * These nine shared instances cover indices 0 to 8; any index outside 0 to 7 falls to the
     * default rule of index 8.
     */
    public static final PopupOffsetProvider VARIANT_0 = new PopupOffsetProvider(0);
    public static final PopupOffsetProvider VARIANT_1 = new PopupOffsetProvider(1);
    public static final PopupOffsetProvider VARIANT_2 = new PopupOffsetProvider(2);
    public static final PopupOffsetProvider VARIANT_3 = new PopupOffsetProvider(3);
    public static final PopupOffsetProvider VARIANT_4 = new PopupOffsetProvider(4);
    public static final PopupOffsetProvider VARIANT_5 = new PopupOffsetProvider(5);
    public static final PopupOffsetProvider VARIANT_6 = new PopupOffsetProvider(6);
    public static final PopupOffsetProvider VARIANT_7 = new PopupOffsetProvider(7);
    public static final PopupOffsetProvider VARIANT_8 = new PopupOffsetProvider(8);
    public final int index;

    public PopupOffsetProvider(int i) {
        this.index = i;
    }

    // The horizontal extent of a packed size is read from its high 32 bits.
    @Override
    public final long offset(long childSize, long parentSize, ScrollPosition direction) {
        // Both start at 0, but every case assigns x and y before packing.
        int x = 0, y = 0;
        switch (index) {
            // Centers the child on a point three quarters across and halfway down. Parent 1000x600
            // and child 200x100 give x = 750 - 100 = 650 and y = 300 - 50 = 250. The child's half
            // width uses integer division before the float subtraction, so a width of 201 also
            // subtracts 100.
            case 0:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.75f - (int) (childSize >> 32) / 2);
                y = PackedSize.height(parentSize) / 2 - PackedSize.height(childSize) / 2;
                break;
            // Centers horizontally and puts the child's top a quarter of its height above the
            // middle. Parent 1000x600 and child 200x100 give x = 400 and y = 300 - 25 = 275.
            case 1:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = ((int) (parentSize >> 32) - (int) (childSize >> 32)) / 2;
                y = PackedSize.height(parentSize) / 2 - PackedSize.height(childSize) / 4;
                break;
            // Ignores the child size: with parent 1000x600, x = 832 and y = 120.
            case 2:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.832f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.2f);
                break;
            case 3:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.06f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.24f);
                break;
            case 4:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.06f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.9f);
                break;
            // Subtracting the full child width puts the right edge at 94% of the parent. Parent
            // width 1000 and child width 200 give x = 740, so the right edge sits at 940.
            case 5:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.94f - (int) (childSize >> 32));
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.9f);
                break;
            case 6:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.01f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.524f);
                break;
            case 7:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.048f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.644f);
                break;
            // Used for index 8 and any other unmatched index: with parent 1000x600, x = 725 and y
            // = 6.
            default:
                CancellableFontContinuation.checkParameterNotNull(direction, "<anonymous parameter 2>");
                x = MathUtils.roundToInt((int) (parentSize >> 32) * 0.725f);
                y = MathUtils.roundToInt(PackedSize.height(parentSize) * 0.01f);
        }

        return CoroutineUtils.packOffset(x, y);
    }
}
