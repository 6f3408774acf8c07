/*
 * Weak reference to a tracked resource, registered with a queue. It keeps the resource's key, and
 * it keeps the release callback only when the resource is tracked and keepCallback is true. The
 * key and callback are ordinary fields, so they stay strongly reachable after the resource itself
 * is collected.
 */
package com.elvino.math;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ManagedWeakReference extends WeakReference {
    public ReleaseCallback callback;
    public final boolean isTracked;
    public final ResourceKey key;

    public ManagedWeakReference(ResourceKey key, TrackedResource resource, ReferenceQueue queue, boolean keepCallback) {
        super(resource, queue);
        ReleaseCallback callback;
        CoroutineUtils.E(key);
        this.key = key;
        boolean tracked = resource.x;
        // An untracked resource, or keepCallback false, leaves callback null; isTracked still
        // records the resource's flag.
        if (tracked && keepCallback) {
            callback = resource.A;
            CoroutineUtils.E(callback);
        } else {
            callback = null;
        }
        this.callback = callback;
        this.isTracked = tracked;
    }
}
