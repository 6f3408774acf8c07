/*
 * A kq5 subclass built from a ThreadFactory that adds a public taskCount field starting at zero.
 */
package com.elvino.math;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadPool extends kq5 {
    public long taskCount = 0;

    public NamedThreadPool(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
