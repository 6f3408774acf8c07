package com.elvino.math;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the requests in flight. activeRequests is guarded by lock; a detached request is no longer
 * attached to the tracker.
 */
public final class RequestTracker {
    public final Object lock = new Object();
    public final Set<TrackedRequest> activeRequests = new HashSet<>();
    private final List<TrackedRequest> attached = new ArrayList<>();

    public void detach(TrackedRequest request) {
        synchronized (lock) {
            attached.remove(request);
        }
    }
}
