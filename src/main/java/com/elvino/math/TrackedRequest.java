package com.elvino.math;

/**
 * A request that its tracker follows until it finishes.
 */
public final class TrackedRequest {
    public final RequestTracker tracker;
    public boolean finished;

    public TrackedRequest(RequestTracker tracker) {
        this.tracker = tracker;
    }

    public void finish() {
        finished = true;
    }
}
