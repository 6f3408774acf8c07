/*
 * Holds head and tail node references and an attachment flag, and meets the modifier-element
 * contract by folding itself into an operation while delegating element combination and node
 * lookup to PairFactory.
 */
package com.elvino.math;

public final class DelegatingNode implements ModifierElementHolder {
    public a93 headNode;
    public SwitchStateSetter tailNode;
    public boolean attached;
    public final DelegateLink delegateLink=new DelegateLink(this);

    @Override
    public final rg5 wrapElement(rg5 other) {
        return PairFactory.k(this, other);
    }

    @Override
    public final Object foldIn(Object initial, l93 operation) {
        return operation.invoke(initial,this);
    }

    @Override
    public final boolean hasNode(a93 predicate) {
        return PairFactory.a(this, predicate);
    }
}
