/*
 * Exposes one PlainCharacterStyle, created when the class loads, through a static field.
 */
package com.elvino.math;

public abstract class StateHolder2 {
    public static final PlainCharacterStyle instance = new PlainCharacterStyle();
}
