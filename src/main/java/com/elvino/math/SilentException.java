/*
 * Shared singleton exception given an empty stack trace once, when the class loads.
 */
package com.elvino.math;

public final class SilentException extends StacklessException {
    public static final SilentException INSTANCE = new SilentException();

    static {
        INSTANCE.setStackTrace(StacklessException.EMPTY_STACK_TRACE);
    }
}
