/*
 * A zero-argument function that moves an owner's lookahead node using the stored long value. Kind
 * 0 places the node through PlacementHelper.place with 0.0f as the third argument; any other kind
 * calls applyPosition on the node as a MovableLookaheadNode. invoke runs this and returns Unit.
 */
package com.elvino.math;

import kotlin.Unit;

public final class TimedAction extends LambdaBase implements ZeroArgFunction {

    public final int kind;
    public final LayoutOwner owner;
    public final long timeMillis;

    public TimedAction(LayoutOwner owner, long timeMillis, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.timeMillis = timeMillis;
    }

    public final void invoke_2() {
        long j = this.timeMillis;
        int i = this.kind;
        LayoutOwner layoutOwner = this.owner;
        switch (i) {
            case 0:
                LookaheadNode node = layoutOwner.getLayoutNode().getLookaheadNode();
                NullChecks.requireNotNull(node);
                PlacementHelper.place(node, j, 0.0f);
                return;
            default:
                LookaheadNode node2 = layoutOwner.getLayoutNode().getLookaheadNode();
                NullChecks.requireNotNull(node2);
                ((MovableLookaheadNode) node2).applyPosition(j);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches take the same path; the switch on kind that matters is inside invoke_2.
        switch (this.kind) {
            case 0:
                invoke_2();
                return Unit.INSTANCE;
            default:
                invoke_2();
                return Unit.INSTANCE;
        }
    }
}
