/*
 * Firebase component factory that builds a CleanerRegistry and starts a daemon thread named
 * MlKitCleaner, which shares the registry's reference queue and set; the registry is the component
 * returned.
 */
package com.elvino.math;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class MlKitCleanerFactory implements ComponentFactory {
    public static final MlKitCleanerFactory INSTANCE = new MlKitCleanerFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        CleanerRegistry registry = new CleanerRegistry();
        ReferenceQueue referenceQueue = registry.queue;
        Set set = registry.references;
        // The registry puts a reference to itself into its own set, and the thread is handed that
        // same queue and set.
        set.add(new TrackedReference(registry, referenceQueue, set));
        Thread thread = new Thread(new SwitchRunnable(referenceQueue, set, 24), "MlKitCleaner");
        thread.setDaemon(true);
        thread.start();
        return registry;
    }
}
