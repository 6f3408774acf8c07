/*
 * Builds KeyedItem entries for list positions. measureItem reads the item's key and content type
 * from the ItemProvider and measures its content with the given constraints. It then combines
 * these with layout settings read from this object as a FactoryScope, so it requires the concrete
 * instance to be a FactoryScope. createItem is the static entry point and fills in the scope's own
 * slotCount.
 */
package com.elvino.math;

import java.util.List;

public abstract class MeasuredItemFactory {
    public final ItemProvider itemProvider;
    public final Measurables measurables;
    public final int slotCount;

    public MeasuredItemFactory(ItemProvider itemProvider, Measurables subcomposeMeasureScope, int slotCount) {
        this.itemProvider = itemProvider;
        this.measurables = subcomposeMeasureScope;
        this.slotCount = slotCount;
    }

    public final KeyedItem measureItem(int index, int slotCount, long constraints) {
        ItemProvider itemProvider = this.itemProvider;
        Object key = itemProvider.getKey(index);
        Object type = itemProvider.getContentType(index);
        List measurables = this.measurables.measure(index, constraints);
        int lanes;
        // Uses the fixed width when the constraints have one. Otherwise the constraints must fix
        // the height, or an IllegalArgumentException is thrown.
        if (TimeKey.hasFixedWidth(constraints)) {
            lanes = TimeKey.fixedWidth(constraints);
        } else {
            if (!TimeKey.hasFixedHeight(constraints)) {
                throw new IllegalArgumentException("does not have fixed height");
            }
            lanes = TimeKey.fixedHeight(constraints);
        }
        // The layout direction comes from the scope's measureScope, and the item animator comes
        // from its state.
        return new KeyedItem(index, key, ((FactoryScope)this).isVertical, lanes, slotCount, ((FactoryScope)this).reverseLayout, ((FactoryScope)this).measureScope.getLayoutDirection(), ((FactoryScope)this).beforeContentPadding, ((FactoryScope)this).afterContentPadding, measurables, ((FactoryScope)this).visualOffset, type, ((FactoryScope)this).state.itemAnimator);
    }

    public static KeyedItem createItem(FactoryScope scope, int index, long constraints) {
        return scope.measureItem(index, scope.slotCount, constraints);
    }
}
