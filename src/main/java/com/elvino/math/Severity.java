/*
 * Three severity levels whose getNumber returns the fixed numbers 0, 1 and 2 in declaration order.
 */
package com.elvino.math;

public enum Severity implements NumberedEnum {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int number;

    Severity(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
