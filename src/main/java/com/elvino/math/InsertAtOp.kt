/*
 * Moves the slot editor forward to an anchored group and writes into an IndexRef how many nodes
 * precede that group under its nearest enclosing node. It first counts nodes between that
 * enclosing node and the current group, then walks forward, entering groups that contain the
 * target and skipping the rest.
 */
package com.elvino.math

class InsertAtOp : SlotOperation(0, 2, 1) {

    override fun paramName(i: Int): String {
        return if (i == 0) "effectiveNodeIndexOut" else if (i == 1) "anchor" else super.paramName(i)
    }

    override fun apply(args: OperationArgs, applier: NodeApplier, slots: SlotEditor, rememberManager: RememberTracker) {
        val effectiveNodeIndexOut = args.getObject(0) as IndexRef
        val anchor = args.getObject(1) as GroupAnchor
        var location = anchor.location
        // A negative location counts from the end, e.g. -3 with 10 groups resolves to 7.
        if (location < 0) {
            location += slots.groupCount()
        }
        // The editor only moves forward here, so the target must lie ahead.
        RuntimeHelpers.runtimeCheck(slots.currentGroup < location)
        ApplierHelpers.positionTo(slots, applier, location)
        val current = slots.currentGroup
        var parent = slots.parent
        // Climb to the nearest ancestor that is a node, or -1 if none; the count is relative to
        // it.
        while (parent >= 0 && !slots.isNode(parent)) {
            parent = slots.parentOf(parent)
        }
        var index = parent + 1
        var nodeCount = 0
        // Groups enclosing current are entered, and a node among them resets the count; other
        // groups are skipped whole, adding 1 for a node or their nested node count.
        while (index < current) {
            if (slots.isInGroup(current, index)) {
                if (slots.isNode(index)) {
                    nodeCount = 0
                }
                index++
            } else {
                nodeCount += if (slots.isNode(index)) 1 else GroupBits.nodeCount(slots.groups, slots.groupAddress(index))
                index += slots.groupSize(index)
            }
        }
        while (true) {
            val group = slots.currentGroup
            if (group < location) {
                if (slots.isInGroup(location, group)) {
                    val start = slots.currentGroup
                    // Entering a node pushes it on the applier, so counting restarts from zero
                    // inside it.
                    if (start < slots.currentGroupEnd && GroupBits.isNode(slots.groups, slots.groupAddress(start))) {
                        applier.push(slots.node(slots.currentGroup))
                        nodeCount = 0
                    }
                    slots.startGroup()
                } else {
                    // skipGroup returns the nodes in the skipped group, all of which precede the
                    // target.
                    nodeCount += slots.skipGroup()
                }
            } else {
                RuntimeHelpers.runtimeCheck(group == location)
                effectiveNodeIndexOut.value = nodeCount
                return
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = InsertAtOp()
    }
}
