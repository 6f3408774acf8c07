/*
 * Four modality constants, each returning its fixed number from getNumber, 0 to 3 in declaration
 * order.
 */
package com.elvino.math;

public enum Modality2 implements NumberedEnum {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int number;

    Modality2(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
