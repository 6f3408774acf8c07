/*
 * Three input modes: default, accepting user input and preventing it.
 */
package com.elvino.math;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput
}
