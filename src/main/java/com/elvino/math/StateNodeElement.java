/*
 * Modifier element that passes each node given to setNode into the shared holder's nodeState,
 * replacing the previous value. Combining, folding and matching follow the single-element pattern:
 * the element appears once in any traversal.
 */
package com.elvino.math;

public final class StateNodeElement implements PlacementModifier {
    public final NodeHolderState state;

    public StateNodeElement(NodeHolderState holderState) {
        this.state = holderState;
    }

    @Override
    public final ElementModifier then(ElementModifier modifier) {
        // Combining is delegated to PairFactory, which joins this element with the following
        // modifier.
        return PairFactory.combine(this, modifier);
    }

    @Override
    public final void setNode(androidx.compose.ui.node.a aVar) {
        this.state.nodeState.setValue(aVar);
    }

    @Override
    public final Object foldIn(Object obj, SuspendFunction2 suspendFunction2) {
        // Folds by applying the function once to the accumulator and this element.
        return suspendFunction2.invoke(obj, this);
    }

    @Override
    public final boolean any(OneArgFunction function1) {
        return PairFactory.anyMatch(this, function1);
    }
}
