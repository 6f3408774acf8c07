/*
 * Pairs a source sequence with a transformer function. Each iterator() call builds a fresh
 * TransformingIterator from this object. Only the transformer is checked for null.
 */
package com.elvino.math;

import java.util.Iterator;

public final class TransformingIterable implements Sequence {
    public final Sequence source;
    public final Function1 transformer;

    public TransformingIterable(Sequence source, Function1 transformer) {
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
