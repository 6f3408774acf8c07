package com.elvino.math;

/**
 * Two LinkedMapEntry values paired with a fixed int index.
 */
public final class IndexedPair extends PairBase {
    public final int index;

    public IndexedPair(LinkedMapEntry linkedMapEntry, LinkedMapEntry linkedMapEntry2, int i) {
        super(linkedMapEntry, linkedMapEntry2);
        this.index = i;
    }
}
