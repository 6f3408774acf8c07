/*
 * Slot-table edit with one integer parameter, offset. It takes the group that lies offset siblings
 * after the writer's current group and moves it to the current position, together with its slot
 * values and anchors. The steps run in this order: reserve slot and group room at the current
 * position, copy the group records and slot values into that room, fix each copied group's data
 * anchor, relocate the positional anchors, then delete the originals. Reserving room first shifts
 * the later groups, so the source is read from moveLocation, which already includes that shift.
 */
package com.elvino.math;

import java.util.ArrayList;

public final class MoveGroupsCommand extends CommandBase {
    public static final MoveGroupsCommand Instance;

    @Override
    public final String getParameterName(int index) {
        // Index 0 is named offset; other indices use the base naming.
        return index == 0 ? "offset" : super.getParameterName(index);
    }

    @Override
    public final void moveGroup(OperationArgs args, NodeApplier applier, SlotWriter writer, RememberTracker rememberTracker) {
        int offset = args.getInt(0);
        // A move is refused while the writer has pending inserts (insertCount is not zero).
        if (writer.insertCount != 0) {
            RuntimeChecks.fail("Cannot move a group while inserting");
            throw null;
        }
        if (offset < 0) {
            RuntimeChecks.fail("Parameter offset is out of bounds");
            throw null;
        }
        // Offset 0 means the group is already current, so nothing is changed.
        if (offset != 0) {
            int from = writer.currentGroup;
            int parent = writer.parent;
            int groupEnd = writer.currentGroupEnd;
            int groupToMove = from;
            // Steps forward over offset siblings by adding each group's size. With from at 10,
            // sibling sizes 3 and 2 and offset 2, groupToMove becomes 15. Stepping past
            // currentGroupEnd fails as out of bounds.
            for (; offset > 0; offset--) {
                groupToMove += SlotTableUtils.groupSize(writer.groups, writer.groupIndexToAddress(groupToMove));
                if (groupToMove > groupEnd) {
                    RuntimeChecks.fail("Parameter offset is out of bounds");
                    throw null;
                }
            }
            // moveLength counts the group plus its descendants. Its slot values span dataStart up
            // to the data index of the group that follows it.
            int moveLength = SlotTableUtils.groupSize(writer.groups, writer.groupIndexToAddress(groupToMove));
            int currentSlot = writer.currentSlot;
            int dataStart = writer.dataIndex(writer.groups, writer.groupIndexToAddress(groupToMove));
            int[] groups = writer.groups;
            int moveLocation = groupToMove + moveLength;
            int dataEnd = writer.dataIndex(groups, writer.groupIndexToAddress(moveLocation));
            int moveDataLength = dataEnd - dataStart;
            // Slot room is reserved before group room, both at the current position. After this,
            // groups beyond the current one sit moveLength later, so moveLocation is the original
            // group's shifted index.
            writer.insertSlots(moveDataLength, Math.max(writer.currentGroup - 1, 0));
            writer.insertGroups(moveLength);
            // Each group takes five ints; the fifth one holds its data anchor.
            int[] movedGroups = writer.groups;
            int moveLocationStart = writer.groupIndexToAddress(moveLocation) * 5;
            ArrayUtils.copyIntRange(writer.groupIndexToAddress(from) * 5, moveLocationStart, moveLength * 5 + moveLocationStart, movedGroups, movedGroups);
            // Slot values are copied only when the group owns any, from their shifted place
            // (dataStart + moveDataLength) to currentSlot.
            if (moveDataLength > 0) {
                Object[] slots = writer.slots;
                ArrayUtils.copyObjectRange(slots, currentSlot, slots, writer.dataIndexToDataAddress(dataStart + moveDataLength), writer.dataIndexToDataAddress(dataEnd + moveDataLength));
            }
            int movedDataStart = dataStart + moveDataLength;
            int dataMoveDistance = movedDataStart - currentSlot;
            int gapStart = writer.slotsGapStart;
            int gapLength = writer.slotsGapLen;
            int capacity = writer.slots.length;
            int gapOwner = writer.slotsGapOwner;
            int movedEnd = from + moveLength;
            // The copied records still point at the original data. Subtracting dataMoveDistance
            // points them at the copies, and an anchor past the gap start is stored in negative,
            // end-relative form. For example, capacity 20, gap length 4 and anchor 10 give -(20 -
            // 4 - 10 + 1) = -7.
            for (int group = from; group < movedEnd; group++) {
                int address = writer.groupIndexToAddress(group);
                int anchor = writer.dataIndex(movedGroups, address) - dataMoveDistance;
                if (anchor > (gapOwner < address ? 0 : gapStart)) {
                    anchor = -(capacity - gapLength - anchor + 1);
                }
                int currentGapStart = writer.slotsGapStart;
                int currentGapLength = writer.slotsGapLen;
                int currentCapacity = writer.slots.length;
                if (anchor > currentGapStart) {
                    anchor = -(currentCapacity - currentGapLength - anchor + 1);
                }
                movedGroups[address * 5 + 4] = anchor;
            }
            int moveEnd = moveLength + moveLocation;
            int size = writer.getSize();
            // Anchors inside the shifted source range moveLocation..moveEnd are taken out of the
            // sorted anchor list. A negative anchor is first made absolute by adding the size.
            int location = SlotTableUtils.locationOf(writer.anchors, moveLocation, size);
            ArrayList list = new ArrayList<>();
            if (location >= 0) {
                while (location < writer.anchors.size()) {
                    Anchor anchor = (Anchor) writer.anchors.get(location);
                    int anchorLocation = anchor.location;
                    if (anchorLocation < 0) {
                        anchorLocation += writer.getSize();
                    }
                    if (anchorLocation < moveLocation || anchorLocation >= moveEnd) {
                        break;
                    }
                    list.add(anchor);
                    writer.anchors.remove(location);
                }
            }
            // moveDelta is negative, so each collected anchor moves back by moveLocation - from. A
            // result at or past groupGapStart is stored as -(size - location); otherwise it is
            // stored as is. The anchor is then reinserted at its sorted position.
            int moveDelta = from - moveLocation;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                Anchor anchor = (Anchor) list.get(i);
                int anchorLocation = anchor.location;
                if (anchorLocation < 0) {
                    anchorLocation += writer.getSize();
                }
                int newLocation = anchorLocation + moveDelta;
                if (newLocation >= writer.groupGapStart) {
                    anchor.location = -(size - newLocation);
                } else {
                    anchor.location = newLocation;
                }
                int insertAt = SlotTableUtils.locationOf(writer.anchors, newLocation, size);
                writer.anchors.add(insertAt, anchor);
            }
            // Every anchor inside the source was already relocated, so removing the original
            // groups must report no removed anchors; a true result fails.
            if (writer.removeGroups(moveLocation, moveLength)) {
                RuntimeChecks.fail("Unexpectedly removed anchors");
                throw null;
            }
            // Parent anchors are fixed for the moved range before the original slot values, now
            // duplicates, are removed.
            writer.fixParentAnchorsFor(parent, writer.currentGroupEnd, from);
            if (moveDataLength > 0) {
                writer.removeSlots(movedDataStart, moveDataLength, moveLocation - 1);
            }
        }
    }

    public MoveGroupsCommand() {
        super(1, 0, 2);
    }

    static {
        Instance = new MoveGroupsCommand();
    }
}
