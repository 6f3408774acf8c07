/*
 * Schema step from version 8 to 9 that adds a non-null run_in_foreground integer column to
 * workspec, setting existing rows to 0.
 */
package com.elvino.math;

public final class ForegroundColumnMigration extends SchemaMigration {
    public static final ForegroundColumnMigration instance = new ForegroundColumnMigration();

    public ForegroundColumnMigration() {
        super(8, 9);
    }

    @Override
    public final void migrate(DatabaseHandle database) {
        database.execute("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
    }
}
