/*
 * Contract for a controllable run: start, pause, clear, state queries, equivalence checks.
 */
package com.elvino.math;

public interface AnimationController2 {
    void clear();

    boolean equivalentTo(AnimationController2 animationController2);

    boolean isCancelled();

    boolean isEnded();

    boolean isRunning();

    boolean isStarted();

    void pause();

    void start();
}
