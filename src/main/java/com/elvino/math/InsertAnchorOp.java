/*
 * Stateless operation, shared through INSTANCE, that inserts an existing node into the applier at
 * a given index. It reads one int argument, insertIndex, and one anchor argument, groupAnchor, and
 * uses the anchor's location to pick the node from the slot store.
 */
package com.elvino.math;

public final class InsertAnchorOp extends Operation {
    public static final InsertAnchorOp INSTANCE = new InsertAnchorOp();

    public InsertAnchorOp() {
        super(1, 1);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotStore slots, RememberTracker tracker) {
        int i;
        GroupAnchor anchor = (GroupAnchor) args.getObject(0);
        int insertIndex = args.getInt(0);
        applier.prepareInsert();
        int i2 = anchor.location;
        // A negative anchor location counts from the end of the slots
        if (i2 < 0) {
            // For example, location -3 with 10 slots resolves to slot 7.
            i = slots.getSize() + i2;
        } else {
            i = i2;
        }
        applier.insertAt(insertIndex, slots.nodeAt(i));
    }

    @Override
    public final String parameterName(int i) {
        if (i == 0) {
            return "insertIndex";
        }
        // Indices other than 0 fall back to the base class naming.
        return super.parameterName(i);
    }

    @Override
    public final String anchorParameterName(int i) {
        if (i == 0) {
            return "groupAnchor";
        }
        return super.anchorParameterName(i);
    }
}
