/*
 * Focus target modifier node whose focus state lives in a map held by the owner's
 * FocusStateHolder, keyed by the node itself. getFocusState and setFocusState read and write that
 * map. updateFocusProperties and onFocusChanged re-check the collected focus properties and clear
 * focus when those properties are disabled, and onReset clears focus according to the current
 * state's ordinal. findFocusProperties and clearFocusForSubtree both walk modifier nodes up the
 * layout tree, select nodes by kindSet bits 1024, 2048 and 4096, and expand delegating nodes with
 * a NodeStack.
 */
package com.elvino.math;

import java.util.Map;

import kotlin.Unit;

public final class FocusTargetNode extends ModifierNode implements FocusAware, FocusListener, FocusTargetOwner {
    public boolean hasDeferredFocus;
    public boolean isFocusRequested;
    /**
     * getFocusState returns this when the owner chain is missing or when the map has no entry for
     * this node.
     */
    public FocusState defaultFocusState = FocusState.Inactive;

    public final void setFocusState(FocusState focusState) {
        // The holder comes from a.G(this), and the write replaces any earlier state stored for
        // this node.
        FocusStateHolder focusStateHolder = androidx.compose.ui.focus.a.G(this);
        ((Map) focusStateHolder.states).put(this, focusState);
    }

    @Override
    public final ComposeFunctions getNodeKind() {
        return NodeKinds.FOCUS_TARGET;
    }

    @Override
    public final void onFocusChanged() {
        // The state is read before updateFocusProperties because that call may clear focus.
        // a.B(this) runs only if the state actually changed.
        FocusState focusState = getFocusState();
        updateFocusProperties();
        if (focusState != getFocusState()) {
            androidx.compose.ui.focus.a.B(this);
        }
    }

    @Override
    public final Object traverse(NodeVisitor nodeVisitor) {
        return PairFactory.traverse(this, nodeVisitor);
    }

    @Override
    public final void onReset() {
        // Ordinals 0 and 2 fall through to clearing focus on the owner. Ordinal 1 clears the
        // subtree and then resets this node to Inactive inside a holder transaction, ordinal 3
        // only clears the subtree, and any other ordinal does nothing.
        FocusState currentState = getFocusState();
        int ordinal = currentState.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                    clearFocusForSubtree();
                    return;
                }
            } else {
                clearFocusForSubtree();
                FocusStateHolder focusStateHolder = androidx.compose.ui.focus.a.G(this);
                FocusState focusState = FocusState.Inactive;
                try {
                    // If a transaction is already open, startTransaction is called first.
                    // endTransaction in the finally block runs even if setFocusState throws.
                    if (focusStateHolder.inTransaction) {
                        FocusStateHolder.startTransaction(focusStateHolder);
                    }
                    focusStateHolder.inTransaction = true;
                    setFocusState(focusState);
                    Unit unit = Unit.INSTANCE;
                    return;
                } finally {
                    FocusStateHolder.endTransaction(focusStateHolder);
                }
            }
        }
        ((FocusOwnerImpl) DatabaseQueryRunner.getOwner(this).getFocusOwner()).clearFocus(true, true);
    }

    // Walks from this node up through its ancestors, applying every focus properties provider
    // until another node with kind bit 1024 is reached.
    public final BooleanFlagStore findFocusProperties() {
        BooleanFlagStore booleanFlagStore = new BooleanFlagStore();
        // The walk starts at this node itself, so its own providers are applied. The current !=
        // modifierNode check below keeps the walk from stopping at this node.
        ModifierNode modifierNode = this.node;
        if (modifierNode.isAttached) {
            ModifierNode current = modifierNode;
            androidx.compose.ui.node.a layoutNode = DatabaseQueryRunner.getLayoutNode(this);
            while (layoutNode != null) {
                // aggregateMask lets the walk skip a whole layout node when none of its modifier
                // nodes carries bit 1024 or 2048; 3072 is both bits together.
                if ((layoutNode.r0.owner.aggregateMask & 3072) != 0) {
                    for (; current != null; current = current.child) {
                        int kindSet = current.kindSet;
                        if ((kindSet & 3072) != 0) {
                            if (current != modifierNode && (kindSet & 1024) != 0) {
                                return booleanFlagStore;
                            }
                            if ((kindSet & 2048) != 0) {
                                ModifierNode visited = current;
                                NodeStack nodeStack = null;
                                while (visited != null) {
                                    // Every provider writes into the same BooleanFlagStore in
                                    // visiting order, so this node's providers run before an
                                    // ancestor's.
                                    if (visited instanceof FocusPropertiesProvider) {
                                        ((FocusPropertiesProvider) visited).applyFocusProperties(booleanFlagStore);
                                    } else if ((visited.kindSet & 2048) != 0 && visited instanceof DelegatingNode) {
                                        DelegatingNode delegatingNode = (DelegatingNode) visited;
                                        int count = 0;
                                        // A delegating node with exactly one matching delegate
                                        // just continues with that delegate. With two or more
                                        // matches, the first match and each later one are pushed
                                        // on a stack that is then drained, so no matching delegate
                                        // is skipped.
                                        for (ModifierNode delegate = delegatingNode.delegate; delegate != null; delegate = delegate.parent) {
                                            if ((delegate.kindSet & 2048) != 0) {
                                                count++;
                                                if (count == 1) {
                                                    visited = delegate;
                                                } else {
                                                    if (nodeStack == null) {
                                                        nodeStack = new NodeStack(new ModifierNode[16]);
                                                    }
                                                    if (visited != null) {
                                                        nodeStack.push(visited);
                                                        visited = null;
                                                    }
                                                    nodeStack.push(delegate);
                                                }
                                            }
                                        }
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // The next node to visit comes from the stack, and the inner
                                    // loop ends once this yields null.
                                    visited = DatabaseQueryRunner.pop(nodeStack);
                                }
                            }
                        }
                    }
                }
                // After finishing one layout node's chain, the walk moves to the layout node
                // returned by r() and restarts at the head of its node chain. With no such node,
                // current becomes null and the walk ends.
                layoutNode = layoutNode.r();
                if (layoutNode != null) {
                    NodeChain nodeChain = layoutNode.r0;
                    if (nodeChain != null) {
                        current = nodeChain.head;
                        continue;
                    }
                }
                current = null;
            }
        } else {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
        return booleanFlagStore;
    }

    public final FocusState getFocusState() {
        androidx.compose.ui.node.a layoutNode;
        NodeOwner owner;
        FocusOwner focusOwner;
        FocusStateHolder focusStateHolder;
        FocusState focusState;
        NodeCoordinator nodeCoordinator = this.node.coordinator;
        // A null link anywhere from coordinator to layout node, owner or focus owner leaves the
        // holder null, so the default state is used.
        if (!(nodeCoordinator == null || (layoutNode = nodeCoordinator.layoutNode) == null || (owner = layoutNode.Z) == null || (focusOwner = owner.getFocusOwner()) == null)) {
            focusStateHolder = ((FocusOwnerImpl) focusOwner).focusStates;
        } else {
            focusStateHolder = null;
        }
        if (focusStateHolder == null || (focusState = (FocusState) ((Map) focusStateHolder.states).get(this)) == null) {
            focusState = this.defaultFocusState;
        }
        return focusState;
    }

    public final void updateFocusProperties() {
        int ordinal = getFocusState().ordinal();
        // Properties are collected only for ordinals 0 and 2. Other states return without changes.
        if (ordinal == 0 || ordinal == 2) {
            TouchState touchState = new TouchState();
            // The visit receives touchState through a MultiCaseLambda. If touchState.value is
            // still null afterwards, an uninitialized-property exception for "focusProperties" is
            // thrown.
            DatabaseQueryRunner.visitFocusProperties(this, new MultiCaseLambda(8, touchState, this));
            Object properties = touchState.value;
            if (properties != null) {
                // When the collected properties are disabled, focus is cleared on the owner with
                // both flags true. Otherwise nothing changes.
                if (!((FocusPropertiesFlag) properties).isEnabled()) {
                    ((FocusOwnerImpl) DatabaseQueryRunner.getOwner(this).getFocusOwner()).clearFocus(true, true);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("focusProperties");
            throw null;
        }
    }

    // Notifies the focus requesters on this node and its delegates, then those on its attached ancestors.
    public final void clearFocusForSubtree() {
        // This first pass covers this node and those of its delegates whose kindSet has bit 4096.
        // It runs before the attachment check below, so it happens even when the method then
        // throws.
        ModifierNode visited = this.node;
        NodeStack nodeStack = null;
        while (visited != null) {
            if (visited instanceof FocusRequesterNode) {
                androidx.compose.ui.focus.a.q((FocusRequesterNode) visited);
            } else if ((visited.kindSet & 4096) != 0 && visited instanceof DelegatingNode) {
                DelegatingNode delegatingNode = (DelegatingNode) visited;
                int count = 0;
                for (ModifierNode delegate = delegatingNode.delegate; delegate != null; delegate = delegate.parent) {
                    if ((delegate.kindSet & 4096) != 0) {
                        count++;
                        if (count == 1) {
                            visited = delegate;
                        } else {
                            if (nodeStack == null) {
                                nodeStack = new NodeStack(new ModifierNode[16]);
                            }
                            if (visited != null) {
                                nodeStack.push(visited);
                                visited = null;
                            }
                            nodeStack.push(delegate);
                        }
                    }
                }
                if (count == 1) {
                    continue;
                }
            }
            visited = DatabaseQueryRunner.pop(nodeStack);
        }
        ModifierNode modifierNode = this.node;
        if (modifierNode.isAttached) {
            // Unlike findFocusProperties, this walk starts at this node's child and does not stop
            // at other focus targets. It skips nodes with bit 1024 and detached nodes, and visits
            // only those with bit 4096; 5120 is 1024 plus 4096.
            ModifierNode current = modifierNode.child;
            androidx.compose.ui.node.a layoutNode = DatabaseQueryRunner.getLayoutNode(this);
            while (layoutNode != null) {
                if ((layoutNode.r0.owner.aggregateMask & 5120) != 0) {
                    for (; current != null; current = current.child) {
                        int kindSet = current.kindSet;
                        if ((kindSet & 5120) != 0 && (kindSet & 1024) == 0 && current.isAttached) {
                            ModifierNode ancestor = current;
                            NodeStack ancestorStack = null;
                            while (ancestor != null) {
                                if (ancestor instanceof FocusRequesterNode) {
                                    androidx.compose.ui.focus.a.q((FocusRequesterNode) ancestor);
                                } else if ((ancestor.kindSet & 4096) != 0 && ancestor instanceof DelegatingNode) {
                                    DelegatingNode delegatingNode = (DelegatingNode) ancestor;
                                    int count = 0;
                                    for (ModifierNode delegate = delegatingNode.delegate; delegate != null; delegate = delegate.parent) {
                                        if ((delegate.kindSet & 4096) != 0) {
                                            count++;
                                            if (count == 1) {
                                                ancestor = delegate;
                                            } else {
                                                if (ancestorStack == null) {
                                                    ancestorStack = new NodeStack(new ModifierNode[16]);
                                                }
                                                if (ancestor != null) {
                                                    ancestorStack.push(ancestor);
                                                    ancestor = null;
                                                }
                                                ancestorStack.push(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                ancestor = DatabaseQueryRunner.pop(ancestorStack);
                            }
                        }
                    }
                }
                // The walk moves to the next layout node the same way findFocusProperties does.
                layoutNode = layoutNode.r();
                if (layoutNode != null) {
                    NodeChain nodeChain = layoutNode.r0;
                    if (nodeChain != null) {
                        current = nodeChain.head;
                        continue;
                    }
                }
                current = null;
            }
        } else {
            throw new IllegalStateException("visitAncestors called on an unattached node".toString());
        }
    }
}
