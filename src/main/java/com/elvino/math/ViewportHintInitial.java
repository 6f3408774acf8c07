/*
 * Viewport hint that passes four zeros to o99. Its toString formats the four inherited values
 * under readable labels and passes the text through AnimationSpecs.M.
 */
package com.elvino.math;

public final class ViewportHintInitial extends o99 {
    protected ViewportHintInitial() {
        super(0, 0, 0, 0);
    }

    @Override
    public final String toString() {
        return AnimationSpecs.M("ViewportHint.Initial(\n            |    presentedItemsBefore=" + this.a + ",\n            |    presentedItemsAfter=" + this.b + ",\n            |    originalPageOffsetFirst=" + this.c + ",\n            |    originalPageOffsetLast=" + this.d + ",\n            |)");
    }
}
