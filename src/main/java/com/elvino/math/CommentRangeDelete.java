package com.elvino.math;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the Comments rows of two ids in one transaction: the pending local row and any row
 * already stored under the server's id (PendingCommentSyncCoroutine, before the server's copy is
 * written).
 */
public final class CommentRangeDelete implements Callable<Unit> {
    public final CommentDaoImpl dao;
    public final long localId;
    public final long serverId;

    public CommentRangeDelete(CommentDaoImpl dao, long localId, long serverId) {
        this.dao = dao;
        this.localId = localId;
        this.serverId = serverId;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement statement = dao.__db.compileStatement("DELETE FROM Comments WHERE id IN (?, ?)");
        statement.bindLong(1, localId);
        statement.bindLong(2, serverId);
        dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
