package com.elvino.math;

public final class IntType extends PrimitiveTypeBase {
    /**
     * Shared instance. The public constructor still lets other instances be made.
     */
    public static final IntType INSTANCE = new IntType();

    public IntType() {
        super("Int", PrimitiveKind.INT);
    }
}
