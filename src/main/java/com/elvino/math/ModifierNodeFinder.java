/*
 * Finds the first semantics modifier in a layout node's modifier chain and wraps it in a
 * SemanticsNodeWrapper. The search walks the chain from its head through each child node. Bit 8 of
 * a node's kind set and of its aggregate child kind set is used to decide whether a node, or
 * anything below it, needs to be examined.
 */
package com.elvino.math;

public final class ModifierNodeFinder {
    public final androidx.compose.ui.node.a node;

    public ModifierNodeFinder(androidx.compose.ui.node.a aVar) {
        this.node = aVar;
    }

    public final SemanticsNodeWrapper findModifierNode() {
        androidx.compose.ui.node.a aVar = this.node;
        // The walk starts at the chain's head node.
        ModifierNode current = aVar.r0.e;
        SemanticsModifierNode semanticsModifierNode = null;
        // Walks the node chain, and the delegates of each node depth first, until a semantics node is found.
        if ((current.aggregateChildKindSet & 8) != 0) {
            search:
            while (current != null) {
                // Only nodes whose own kind set has bit 8 are examined for a semantics node or
                // delegates.
                if ((current.kindSet & 8) != 0) {
                    ModifierNode modifierNode = current;
                    MutableVector mutableVector = null;
                    while (modifierNode != null) {
                        if (modifierNode instanceof SemanticsModifierNode) {
                            semanticsModifierNode = (SemanticsModifierNode) modifierNode;
                            break search;
                        }
                        // If a delegating node has more than one matching delegate, the current
                        // node and the extra delegates are pushed onto a stack made only on
                        // demand.
                        if ((modifierNode.kindSet & 8) != 0 && (modifierNode instanceof DelegatingModifierNode)) {
                            ModifierNode modifierNode2 = ((DelegatingModifierNode) modifierNode).delegate;
                            int i = 0;
                            while (modifierNode2 != null) {
                                if ((modifierNode2.kindSet & 8) != 0) {
                                    i++;
                                    // The first matching delegate is followed directly, which
                                    // avoids the stack in the common single-delegate case.
                                    if (i == 1) {
                                        modifierNode = modifierNode2;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new MutableVector(new ModifierNode[16]);
                                        }
                                        if (modifierNode != null) {
                                            mutableVector.add(modifierNode);
                                            modifierNode = null;
                                        }
                                        mutableVector.add(modifierNode2);
                                    }
                                }
                                modifierNode2 = modifierNode2.child;
                            }
                            // With exactly one match, the loop continues straight into that
                            // delegate instead of popping.
                            if (i == 1) {
                                continue;
                            }
                        }
                        // Pops the next stacked delegate; the inner loop ends once the stack is
                        // empty or was never created.
                        modifierNode = DatabaseQueryRunner.popLast(mutableVector);
                    }
                }
                // The walk stops early once no node further down the chain has bit 8.
                if ((current.aggregateChildKindSet & 8) == 0) {
                    break;
                }
                current = current.child;
            }
        }
        // Throws if no semantics node was found, so callers must only use this on nodes that have
        // one.
        Intrinsics.checkNotNull(semanticsModifierNode);
        ModifierNode modifierNode3 = ((ModifierNode) semanticsModifierNode).node;
        SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
        // The wrapper gets a new, empty SemanticsConfiguration and false as its second argument.
        return new SemanticsNodeWrapper(modifierNode3, false, aVar, semanticsConfiguration);
    }
}
