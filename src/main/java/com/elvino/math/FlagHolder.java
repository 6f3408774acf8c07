/*
 * Holds one shared observable state initialised to false.
 */
package com.elvino.math;

public abstract class FlagHolder {
    public static final ObservableState flagState = CursorColumns.createState(Boolean.FALSE);
}
