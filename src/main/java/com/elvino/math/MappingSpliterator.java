/*
 * Presents the elements of a source spliterator after passing each through mapper. Each traversal
 * wraps the caller's consumer in a MappingConsumer (flag 0 for bulk traversal, 1 for a single
 * step) and hands it to the source. Size estimates pass through unchanged. Splits keep mapping,
 * because the split-off part is wrapped with the same function.
 */
package com.elvino.math;

import j$.util.Spliterator;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingSpliterator implements Spliterator {
    public final Spliterator source;
    public final Function mapper;

    public MappingSpliterator(Spliterator spliterator, Function function) {
        this.source = spliterator;
        this.mapper = function;
    }

    // Mapping may break DISTINCT, SORTED and NONNULL.
    @Override // j$.util.Spliterator
    public final int characteristics() {
        // -262 is the bitwise complement of 261 (1 + 4 + 256), so exactly those three flags are
        // cleared and the rest are kept.
        return this.source.characteristics() & -262;
    }

    @Override // j$.util.Spliterator
    public final long estimateSize() {
        return this.source.estimateSize();
    }

    @Override // j$.util.Spliterator
    public final void forEachRemaining(Consumer consumer) {
        MappingConsumer mappingConsumer = new MappingConsumer(consumer, this.mapper, 0);
        this.source.forEachRemaining(mappingConsumer);
    }

    @Override // j$.util.Spliterator
    public final boolean tryAdvance(Consumer consumer) {
        MappingConsumer mappingConsumer = new MappingConsumer(consumer, this.mapper, 1);
        return this.source.tryAdvance(mappingConsumer);
    }

    @Override // j$.util.Spliterator
    public final Spliterator trySplit() {
        Spliterator trySplit = this.source.trySplit();
        if (trySplit != null) {
            Function function = this.mapper;
            // getClass() throws NullPointerException if the mapper is null, before a new wrapper
            // is built.
            function.getClass();
            return new MappingSpliterator(trySplit, function);
        }
        // Null means the source declined to split, so the caller keeps the whole range.
        return null;
    }
}
