/*
 * Adapts two CollectionOwner member lookups to a one-argument function. The kind given at
 * construction picks the lookup: kind 0 calls primaryMembers, and any other kind calls
 * secondaryMembers. Both use the same owner and the argument passed to invoke.
 */
package com.elvino.math;

import java.util.Collection;

public final class CollectionSelectorLambda extends LambdaBase implements SingleArgFunction {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final CollectionOwner owner;

    public CollectionSelectorLambda(CollectionOwner owner, int kind) {
        // Passes 1 as the function's arity.
        super(1);
        this.kind = kind;

        this.owner = owner;
    }


    public final Collection collectItems(ClassDescriptorRef ref) {
        switch (this.kind) {
            case 0:
                return CollectionOwner.primaryMembers(owner, ref);
            default:
                return CollectionOwner.secondaryMembers(owner, ref);
        }
    }

    @Override
    public final Object invoke(Object p) {
        // Both branches cast the argument to ClassDescriptorRef, so any other argument type throws
        // ClassCastException, and then delegate to collectItems.
        switch (this.kind) {
            case 0: {
                ClassDescriptorRef tf = (ClassDescriptorRef)p;
                return collectItems(tf); }
            default: {
                ClassDescriptorRef ref = (ClassDescriptorRef)p;
                return collectItems(ref); }
        }

    }
}
