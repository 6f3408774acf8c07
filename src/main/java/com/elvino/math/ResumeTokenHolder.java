package com.elvino.math;

public abstract class ResumeTokenHolder {
    /**
     * One shared sentinel, created once when the class loads.
     */
    public static final ThreadContextSentinel resumeToken = new ThreadContextSentinel("RESUME_TOKEN", 5);
}
