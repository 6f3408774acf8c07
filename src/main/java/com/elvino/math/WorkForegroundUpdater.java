/*
 * Holds what foreground updates for WorkManager work need: the foreground processor, the task
 * executor and a work spec store taken from the database.
 */
package com.elvino.math;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater implements ForegroundInfoUpdater {

    public final ForegroundWorkProcessor foregroundProcessor;
    public final WorkTaskExecutor taskExecutor;
    public final WorkSpecStore workSpecDao;

    static {
        // Runs tag creation for this class's logging when the class first loads.
        WorkLogging.tagFor("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 ForegroundWorkProcessor foregroundProcessor,
                                 WorkTaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The spec store is taken from the database once, at construction.
        this.workSpecDao = workDatabase.x();
    }
}
