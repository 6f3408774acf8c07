package com.elvino.math;

/** Four independent bit sets of a LayoutSpec; LayoutSpec.merge ORs them field by field. */
public final class LayoutFlags {
    public int a;
    public int b;
    public int c;
    public int d;
}
