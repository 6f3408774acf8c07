/*
 * Type named "Unit" with kind TypeKind.PLAIN, with a shared instance exposed as INSTANCE.
 */
package com.elvino.math;

public final class UnitType extends NamedType {
    public static final UnitType INSTANCE = new UnitType();

    public UnitType() {
        super("Unit", TypeKind.PLAIN);
    }
}
