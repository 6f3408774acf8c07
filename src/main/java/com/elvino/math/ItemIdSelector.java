package com.elvino.math;

public final class ItemIdSelector extends LambdaBase implements SingleArgFunction {
    public static final ItemIdSelector INSTANCE;

    static {
        INSTANCE = new ItemIdSelector();
    }

    public ItemIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // A null argument fails the parameter check; otherwise the node's itemId is returned.
        SizedNode node = (SizedNode)object;
        RuntimeChecks.checkNotNullParameter(node, "it");
        return ((SizedNodeImpl)node).itemId;
    }
}
