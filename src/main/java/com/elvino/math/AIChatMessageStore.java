/*
 * Stores and reads AI chat messages in the SQLite table ai_chat_messages through Room. bindEntity
 * writes each entity as five columns and readRows reads them back. The sender enum is held as text
 * by ConvertSenderToString and stringToSender, which must stay inverses of each other. Writes run
 * inside a transaction, with the CoroutinesRoom transaction flag set to true, and reads run with
 * it false. The adapters and the shared delete statement are built once in the constructor and
 * reused by every call.
 */
package com.elvino.math;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AIChatMessageStore implements AIChatMessageDao {

  /** How many messages getRecentMessages returns at most. */
  public static final int RECENT_LIMIT = 20;

  public final RoomDatabase __db;

  /** The same database under the name other callers use. */
  public final RoomDatabase database;

  /**
   * Writes with INSERT OR REPLACE, so a row that conflicts with an existing unique key is replaced
   * instead of aborting the statement.
   */
  public final EntityInsertionAdapter<AIChatMessageEntity> __insertAdapterOfVarPublicAIChatMessageEntity;

  /**
   * Deletes by id alone; the other fields of the entity passed in play no part.
   */
  public final EntityDeletionOrUpdateAdapter<AIChatMessageEntity> __deleteAdapterOfVarPublicAIChatMessageEntity;

  /**
   * Rewrites all five columns of the row whose id matches the entity's id; OR ABORT makes a
   * constraint conflict undo the statement and throw.
   */
  public final EntityDeletionOrUpdateAdapter<AIChatMessageEntity> __updateAdapterOfVarPublicAIChatMessageEntity;

  /**
   * insertMessages uses this adapter: it tries the plain INSERT and, on a unique-key conflict,
   * falls back to the update adapter, so an existing message is updated in place rather than
   * deleted and reinserted.
   */
  public final EntityUpsertionAdapter<AIChatMessageEntity> __upsertAdapterOfVarPublicAIChatMessageEntity;

  /** The update adapter and the upsert adapter under the names other callers use. */
  public final EntityDeletionOrUpdateAdapter<AIChatMessageEntity> entityAdapter;

  public final EntityUpsertionAdapter<AIChatMessageEntity> upsertAdapter;

  /**
   * Prepared once and shared between calls; each acquire must be paired with a release, as
   * deleteBillingMessage does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public AIChatMessageStore(final RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertAdapterOfVarPublicAIChatMessageEntity = new EntityInsertionAdapter<AIChatMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ai_chat_messages` (`id`,`message`,`type`,`created_at`,`is_error`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, AIChatMessageEntity entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deleteAdapterOfVarPublicAIChatMessageEntity = new EntityDeletionOrUpdateAdapter<AIChatMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ai_chat_messages` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, AIChatMessageEntity entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfVarPublicAIChatMessageEntity = new EntityDeletionOrUpdateAdapter<AIChatMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ai_chat_messages` SET `id` = ?,`message` = ?,`type` = ?,`created_at` = ?,`is_error` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, AIChatMessageEntity entity) {
        bindEntity(statement, entity);
        // The WHERE placeholder is the sixth, because bindEntity fills 1 to 5 in SET order; so the
        // id is bound twice.
        statement.bindString(6, entity.getId());
      }
    };
    this.__upsertAdapterOfVarPublicAIChatMessageEntity = new EntityUpsertionAdapter<AIChatMessageEntity>(
        new EntityInsertionAdapter<AIChatMessageEntity>(__db) {
          @Override
          @NonNull
          protected String createQuery() {
            // A plain INSERT, unlike the OR REPLACE adapter above, so a conflict throws the
            // exception that the upsert adapter turns into an update.
            return "INSERT INTO `ai_chat_messages` (`id`,`message`,`type`,`created_at`,`is_error`) VALUES (?,?,?,?,?)";
          }

          @Override
          protected void bind(@NonNull SupportSQLiteStatement statement, AIChatMessageEntity entity) {
            bindEntity(statement, entity);
          }
        },
        __updateAdapterOfVarPublicAIChatMessageEntity);
    this.entityAdapter = __updateAdapterOfVarPublicAIChatMessageEntity;
    this.upsertAdapter = __upsertAdapterOfVarPublicAIChatMessageEntity;
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM ai_chat_messages WHERE type = ?";
      }
    };
  }

  /**
   * Binds placeholders 1 to 5 in the column order shared by both INSERT statements and the UPDATE
   * SET list, so a change to that order must be made in all three queries and here. A null sender
   * is stored as SQL NULL, and is_error is stored as 1 or 0.
   */
  private void bindEntity(SupportSQLiteStatement statement, AIChatMessageEntity entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getMessage());
    String type = ConvertSenderToString(this, entity.getAiMessageType());
    if (type == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, type);
    }
    statement.bindLong(4, entity.getCreatedAt());
    statement.bindLong(5, entity.isError() ? 1L : 0L);
  }

  @Override
  public final Object insertMessages(final AIChatMessageEntity[] messages, final Continuation<? super Unit> arg1) {
    // Upserts the whole array in one transaction: if any write throws, endTransaction runs without
    // setTransactionSuccessful, so none of the messages are kept.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        __upsertAdapterOfVarPublicAIChatMessageEntity.upsert(messages);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, arg1);
  }

  @Override
  public final Object deleteMessage(final AIChatMessageEntity message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle matches on the entity's id only; a message with no stored row deletes nothing and
        // raises no error.
        __deleteAdapterOfVarPublicAIChatMessageEntity.handle(message);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public final Object deleteBillingMessage(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      SupportSQLiteStatement statement = __preparedStmtOfDeleteByType.acquire();
      // The billing text comes from the same converter that writes the type column, so this match
      // stays in step with stored rows.
      statement.bindString(1, ConvertSenderToString(this, MessageSender.Billing));
      try {
        __db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        // The outer finally returns the shared statement even when the transaction throws, so the
        // next acquire can reuse it.
        __preparedStmtOfDeleteByType.release(statement);
      }
    }, continuation);
  }

  @Override
  public final Object getRecentMessages(final Continuation<? super List<AIChatMessageEntity>> continuation) {
    // The inner query keeps the newest RECENT_LIMIT rows, and the outer query puts them back in
    // oldest-first order. With 25 messages stamped 1 to 25, the result is the rows stamped 6 to 25
    // in ascending order; with fewer than 20 rows, all of them come back.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM (SELECT * FROM ai_chat_messages ORDER BY created_at DESC LIMIT ?) ORDER BY created_at ASC", 1);
    statement.bindLong(1, RECENT_LIMIT);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, signal, () -> {
      Cursor cursor = DBUtil.query(__db, statement, false, null);
      try {
        return readRows(cursor);
      } finally {
        cursor.close();
        statement.release();
      }
    }, continuation);
  }

  @Override
  public final Object getLastMessage(final Continuation<? super AIChatMessageEntity> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM ai_chat_messages ORDER BY created_at DESC LIMIT 1", 0);
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, signal, () -> {
      Cursor cursor = DBUtil.query(__db, statement, false, null);
      try {
        List<AIChatMessageEntity> rows = readRows(cursor);
        return rows.isEmpty() ? null : rows.get(0);
      } finally {
        cursor.close();
        statement.release();
      }
    }, continuation);
  }

  @Override
  public final Object hasBillingMessage(final Continuation<? super Boolean> continuation) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
        "SELECT EXISTS(SELECT 1 FROM ai_chat_messages WHERE type = ?)", 1);
    statement.bindString(1, ConvertSenderToString(this, MessageSender.Billing));
    CancellationSignal signal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, signal, () -> {
      Cursor cursor = DBUtil.query(__db, statement, false, null);
      try {
        // EXISTS yields a single row holding 0 or 1; if no row is present at all, the result is
        // also false.
        return cursor.moveToFirst() && cursor.getInt(0) != 0;
      } finally {
        cursor.close();
        statement.release();
      }
    }, continuation);
  }

  /** Reads every row of a `SELECT *` over ai_chat_messages. */
  public final List<AIChatMessageEntity> readRows(Cursor cursor) {
    // Column indexes are looked up once by name, so the mapping works whatever column order SELECT
    // * returns; a missing column throws IllegalArgumentException.
    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    int isErrorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_error");
    List<AIChatMessageEntity> rows = new ArrayList<>(cursor.getCount());
    // A freshly queried cursor starts before the first row, so this loop reads every row. An
    // unknown type text makes stringToSender throw, which ends the whole read.
    while (cursor.moveToNext()) {
      rows.add(new AIChatMessageEntity(
          cursor.getString(idIndex),
          cursor.getString(messageIndex),
          stringToSender(this, cursor.getString(typeIndex)),
          cursor.getLong(createdAtIndex),
          cursor.getInt(isErrorIndex) != 0));
    }
    return rows;
  }
  /**
   * Maps by ordinal: 0 is stored as User, 1 as AIAssistant and 2 as Billing, so reordering
   * MessageSender's constants changes what gets written. The texts must match the cases in
   * stringToSender. Null maps to null, and any ordinal past 2 throws IllegalArgumentException.
   */
  public static String ConvertSenderToString(AIChatMessageStore __this, MessageSender enumValue) {
    // Dereferences __this, so a null store throws NullPointerException here; the result does not
    // otherwise depend on it.
    __this.getClass();
    final String _result;
    if (enumValue == null) {
      _result = null;
    } else {
      switch (enumValue.ordinal()) {
        case 0: {
          _result = "User";
          break;
        }
        case 1: {
          _result = "AIAssistant";
          break;
        }
        case 2: {
          _result = "Billing";
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + enumValue);
        }
      }
    }
    return _result;
  }

  /**
   * The inverse of ConvertSenderToString, matched case-sensitively: null gives null, and any text
   * other than User, AIAssistant or Billing throws IllegalArgumentException.
   */
  public static MessageSender stringToSender(AIChatMessageStore __this, String value) {
    __this.getClass();
    final MessageSender _result;
    if (value == null) {
      _result = null;
    } else {
      switch (value) {
        case "User": {
          _result = MessageSender.User;
          break;
        }
        case "AIAssistant": {
          _result = MessageSender.AIAssistant;
          break;
        }
        case "Billing": {
          _result = MessageSender.Billing;
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
      }
    }
    return _result;
  }

  /** Runs "DELETE FROM ai_chat_messages". */
  @Override
  public final Object clearMessages(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // Compiles a new statement on each call instead of sharing one, and closes it in the outer
      // finally.
      SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM ai_chat_messages");
      try {
        __db.beginTransaction();
        try {
          statement.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        statement.close();
      }
    }, continuation);
  }
}
