/*
 * Progress sink that only holds the WorkManager database and task runner given at construction.
 * Its log tag is created once and shared by all instances.
 */
package com.elvino.math;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater implements ProgressSink {
    public static final String TAG = WorkLogger.createTag("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final TaskRunner taskExecutor;

    public WorkProgressUpdater(
            WorkDatabase workDatabase,
            TaskRunner taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
