/*
 * FutureTask that runs a PrioritizedRunnable with a null result and defines an ordering against
 * other PriorityFutureTask instances through m0 and x.
 */
package com.elvino.math;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public final PrioritizedRunnable task;

    public PriorityFutureTask(PrioritizedRunnable runnable) {
        super(runnable, null);
        this.task = runnable;
    }

    @Override
    public int compareTo(Object obj) {
        PriorityFutureTask other = (PriorityFutureTask) obj;
        PrioritizedRunnable mine = this.task;
        int priority = mine.m0;
        PrioritizedRunnable theirs = other.task;
        int otherPriority = theirs.m0;
        // Same priority: keep submission order; otherwise higher priority first.
        if (priority == otherPriority) {
            // With equal priorities, the smaller x sorts first. For example, x values of 3 and 7
            // give -4.
            return mine.x - theirs.x;
        }
        // The subtraction is reversed: whichever m0 maps through ReflectionHelper.E to the larger
        // value sorts first.
        return ReflectionHelper.E(otherPriority) - ReflectionHelper.E(priority);
    }
}
