package com.elvino.math;

/**
 * Five distinct sentinel instances that name result states. Each one is created once when the
 * class loads, from its name and the same second argument.
 */
public abstract class ResultStateConstants {
    public static final ThreadContextSentinel STATE_REG = new ThreadContextSentinel("STATE_REG", 5);
    public static final ThreadContextSentinel STATE_COMPLETED = new ThreadContextSentinel("STATE_COMPLETED", 5);
    public static final ThreadContextSentinel STATE_CANCELLED = new ThreadContextSentinel("STATE_CANCELLED", 5);
    public static final ThreadContextSentinel NO_RESULT = new ThreadContextSentinel("NO_RESULT", 5);
    public static final ThreadContextSentinel PARAM_CLAUSE_ZERO = new ThreadContextSentinel("PARAM_CLAUSE_0", 5);
}
