package com.elvino.math;

/**
 * Shared executors.
 */
public final class ExecutorUtils {
    private static volatile MainExecutor mainExecutor;

    private ExecutorUtils() {
    }

    /** The one executor that runs tasks on the main thread, made on first use. */
    public static MainExecutor mainThreadExecutor() {
        MainExecutor executor = mainExecutor;
        if (executor == null) {
            synchronized (ExecutorUtils.class) {
                executor = mainExecutor;
                if (executor == null) {
                    executor = MainExecutor.forMainLooper();
                    mainExecutor = executor;
                }
            }
        }
        return executor;
    }

    private static final java.util.concurrent.Executor DIRECT = Runnable::run;

    /** Runs each task at once on the calling thread. */
    public static java.util.concurrent.Executor directExecutor() {
        return DIRECT;
    }
}
