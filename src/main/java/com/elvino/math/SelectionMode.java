/*
 * Three mutually exclusive states: nothing selected, a selected range, or a cursor.
 */
package com.elvino.math;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
