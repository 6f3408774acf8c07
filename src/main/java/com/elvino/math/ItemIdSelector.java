/*
 * Stateless function that maps a node to its itemId, shared through INSTANCE.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdSelector extends Lambda implements Function1 {
    public static final ItemIdSelector INSTANCE;

    static {
        INSTANCE = new ItemIdSelector();
    }

    public ItemIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SizedNode node = (SizedNode)object;
        Intrinsics.checkNotNullParameter(node, "it");
        // The argument must be non-null and an instance of SizedNodeImpl, or the cast fails.
        return ((SizedNodeImpl)node).itemId;
    }
}
