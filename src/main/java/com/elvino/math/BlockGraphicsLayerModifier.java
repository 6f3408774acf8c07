/*
 * Layout modifier node that measures its child with the incoming constraints and reports the
 * child's own size. Placement is handed off as a PlacementBlock that holds the measured child and
 * this node. The four intrinsic-size methods each delegate to an IntrinsicMeasurements helper. The
 * public, non-final block field can be replaced without recreating the node.
 */
package com.elvino.math;

public final class BlockGraphicsLayerModifier extends ModifierNodeBase implements aj4 {
    public a93 block;

    public BlockGraphicsLayerModifier(a93 function1) {
        this.block = function1;
    }

    @Override
    public int g(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return IntrinsicMeasurements.e(this, layoutOwner, constraints2, i);
    }

    @Override
    public int c(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return IntrinsicMeasurements.k(this, layoutOwner, constraints2, i);
    }

    @Override
    public MeasureOutcome d(Resolvable receiver, Constraints2 measurable, long j) {
        // The measured child's x and y become this node's width and height, so the modifier adds
        // no size of its own.
        PlacedItem item = measurable.u(j);
        int width = item.x;
        int height = item.y;
        // Placement is not done here: a PlacementBlock carrying the child and this node is passed
        // to receiver.p along with the size.
        PlacementBlock placementBlock = new PlacementBlock(17, item, this);
        return receiver.p(width, height, ee2.x, placementBlock);
    }

    @Override
    public int f(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return IntrinsicMeasurements.g(this, layoutOwner, constraints2, i);
    }

    @Override
    public int a(LayoutOwner layoutOwner, Constraints2 constraints2, int i) {
        return IntrinsicMeasurements.i(this, layoutOwner, constraints2, i);
    }

    @Override
    public boolean m0() {
        return false;
    }

    @Override
    public String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }
}
