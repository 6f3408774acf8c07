/*
 * Returns one of five SQL statements on the Comments table, chosen by variant, for Room to compile
 * and reuse; the caller binds the id placeholder where one is present.
 */
package com.elvino.math;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CommentsQuery extends SharedSQLiteStatement {
    public final int variant;

    public CommentsQuery(RoomDatabase apiClient, int i) {
        super(apiClient);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE Comments SET sendStatus='Failed' WHERE id=?";
            case 1:
                return "UPDATE Comments SET sendStatus='Send' WHERE id=?";
            case 2:
                return "DELETE FROM Comments WHERE id=?";
            // AND binds tighter than OR, so rows with status 'None' are deleted regardless of
            // direction, and rows with 'Send' only when is_outgoing is 0.
            case 3:
                return "DELETE FROM Comments WHERE sendStatus='None' OR sendStatus='Send' AND is_outgoing=0";
            // Any variant other than 0 to 3 deletes every row.
            default:
                return "DELETE FROM Comments";
        }
    }
}
