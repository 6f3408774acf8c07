package com.elvino.math;

/**
 * A growable vector over a backing array; size counts the slots in use, starting empty.
 */
public final class ElementVector {
    public VectorElement[] content;
    public int size;

    public ElementVector(VectorElement[] content) {
        this.content = content;
        this.size = 0;
    }
}
