/*
 * Three values naming the cursor and the two ends of a text selection.
 */
package com.elvino.math;

public enum TextSelectionPart {
    Cursor,
    SelectionStart,
    SelectionEnd
}
