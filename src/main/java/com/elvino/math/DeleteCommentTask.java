package com.elvino.math;

import com.elvino.math.data.model.main.chat.Comment;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One Comments row write in a transaction: kind 0 stores the comment (insert or replace, as the
 * server's copy after a resend), any other kind deletes it.
 */
public final class DeleteCommentTask implements Callable<Unit> {
    public final CommentDaoImpl dao;
    public final Comment comment;
    public final int kind;

    public DeleteCommentTask(CommentDaoImpl dao, Comment comment, int kind) {
        this.dao = dao;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            if (kind == 0) {
                dao.__insertAdapterOfInternalComment.insert(comment);
            } else {
                dao.__deleteAdapterOfInternalComment.handle(comment);
            }
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
