package com.elvino.math;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a one-column query on the Comments DAO's database and releases it. kind 0 reads the column
 * as a list of ids; any other kind reads an EXISTS(...) answer as a Boolean (false with no row).
 */
@SuppressWarnings("unchecked")
public final class CommentsExistsCallable<T> implements Callable<T> {
    public final CommentDaoImpl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public CommentsExistsCallable(CommentDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public T call() {
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            if (kind == 0) {
                List<Long> ids = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ids.add(cursor.isNull(0) ? null : cursor.getLong(0));
                }
                return (T) ids;
            }
            return (T) Boolean.valueOf(cursor.moveToFirst() && cursor.getInt(0) != 0);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
