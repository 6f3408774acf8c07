/*
 * Runs a prepared Room query on AnalyticsDao's database and turns the cursor into a result chosen
 * by variant. With 0 the result is a list of AnalyticsEntity rows; with any other value it is one
 * long read from the first column of the first row. Each run closes the cursor and releases the
 * statement in finally, so a new statement is needed for every call.
 */
package com.elvino.math;

import android.database.Cursor;

import com.elvino.math.data.model.common.analylics.AnalyticsEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AnalyticsQueryCallable implements Callable {
    public final int variant;
    public final AnalyticsDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public AnalyticsQueryCallable(AnalyticsDao analyticsDao, androidx.room.RoomSQLiteQuery roomSqlQuery, int variant) {
        this.variant = variant;
        this.dao = analyticsDao;
        this.statement = roomSqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                Cursor performQuery = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Each column is looked up by name once before the loop; a missing column
                    // throws before any row is read.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(performQuery, "key");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(performQuery, "projectId");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(performQuery, "data");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(performQuery, "locked");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(performQuery, "id");
                    ArrayList arrayList = new ArrayList(performQuery.getCount());
                    while (performQuery.moveToNext()) {
                        // A null key or data column stays null in the entity rather than becoming
                        // an empty string.
                        String string = performQuery.isNull(columnIndex) ? null : performQuery.getString(columnIndex);
                        int projectId = performQuery.getInt(columnIndex2);
                        String string2 = performQuery.isNull(columnIndex3) ? null : performQuery.getString(columnIndex3);
                        // locked is stored as an integer, and any nonzero value reads as true.
                        AnalyticsEntity analyticsEntity = new AnalyticsEntity(string, projectId, string2, performQuery.getInt(columnIndex4) != 0);
                        // id is not a constructor argument, so it is set after the entity is
                        // built.
                        analyticsEntity.setId(performQuery.getLong(columnIndex5));
                        arrayList.add(analyticsEntity);
                    }
                    return arrayList;
                } finally {
                    performQuery.close();
                    this.statement.release();
                }
            default:
                Cursor performQuery2 = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // With no rows the result is 0, not null.
                    return Long.valueOf(performQuery2.moveToFirst() ? performQuery2.getLong(0) : 0L);
                } finally {
                    performQuery2.close();
                    this.statement.release();
                }
        }
    }
}
