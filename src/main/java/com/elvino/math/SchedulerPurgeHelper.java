/*
 * Reads the rx2.purge-enabled and rx2.purge-period-seconds system properties once, at class load.
 * When purging is enabled, it installs a single-thread scheduled executor into purgeWorkerRef that
 * runs SchedulerTask(2) at a fixed rate. scheduledWorkers starts empty here.
 */
package com.elvino.math;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurgeHelper {

    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;
    public static final AtomicReference purgeWorkerRef;
    public static final ConcurrentHashMap scheduledWorkers;

    static {
        int period;
        boolean enabled;
        purgeWorkerRef = new AtomicReference();
        scheduledWorkers = new ConcurrentHashMap();
        Properties properties = System.getProperties();
        // Enabled by default. When the property is present, parseBoolean yields true only for
        // "true" ignoring case, so any other text disables purging.
        enabled = true;
        if (properties.containsKey("rx2.purge-enabled")) {
            enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        }
        // The period defaults to 1 and is read only while purging is enabled. Text that is not an
        // integer, such as "abc", falls back to 1.
        period = 1;
        if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
            try {
                period = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
            } catch (NumberFormatException e) {
                period = 1;
            }
        }
        purgeEnabled = enabled;
        purgePeriodSeconds = period;
        if (enabled) {
            // Exits at once when an executor is already installed; otherwise it builds one and
            // tries to publish it.
            while (true) {
                AtomicReference atomicReference = purgeWorkerRef;
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) atomicReference.get();
                if (scheduledExecutorService != null) {
                    break;
                }
                ScheduledExecutorService scheduledExecutorServiceNewScheduledThreadPool = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                boolean swapped;
                // retry the swap until it succeeds or another thread installed an executor
                while (true) {
                    if (atomicReference.compareAndSet(scheduledExecutorService, scheduledExecutorServiceNewScheduledThreadPool)) {
                        swapped = true;
                        break;
                    } else if (atomicReference.get() != scheduledExecutorService) {
                        swapped = false;
                        break;
                    }
                }
                // The executor that lost the race is shut down so that no idle thread is left
                // behind, and the outer loop then sees the winner and stops.
                if (!swapped) {
                    scheduledExecutorServiceNewScheduledThreadPool.shutdownNow();
                } else {
                    SchedulerTask purgeTask = new SchedulerTask(2);
                    long periodSeconds = purgePeriodSeconds;
                    // The first run waits one full period. scheduleAtFixedRate requires a positive
                    // period, so a configured value of 0 or less makes this call throw.
                    scheduledExecutorServiceNewScheduledThreadPool.scheduleAtFixedRate(purgeTask, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                    break;
                }
            }
        }
    }
}
