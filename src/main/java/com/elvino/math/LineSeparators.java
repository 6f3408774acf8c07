/*
 * Builds two fixed text constants when the class loads.
 */
package com.elvino.math;

public abstract class LineSeparators {
    public static final String repeatedChar = w58.r0(10, "H");
    /**
     * The same repeated string appears twice, separated by one newline, which gives two rows.
     */
    public static final String doubleRow = repeatedChar + "\n" + repeatedChar;
}
