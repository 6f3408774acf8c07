/*
 * Runs a prepared ticket query against the database and turns the first row into a TicketEntity,
 * or returns null when there are no rows. Column positions are found by name, text status columns
 * go through TicketConverterImpl, and the lock and solve timer columns are grouped into two
 * TimeEntity values inside a TaskEstimationEntity. The cursor is closed in finally after every
 * call, while the query is released only when the loader is finalized, so call does not consume
 * the query.
 */
package com.elvino.math;

import android.database.Cursor;

import com.elvino.math.data.model.main.ticket.TaskEstimationEntity;
import com.elvino.math.data.model.main.ticket.TicketEntity;
import com.elvino.math.data.model.main.ticket.TicketPriority;
import com.elvino.math.data.model.main.ticket.TicketStatus;

import java.util.concurrent.Callable;

public final class TicketEntityLoader implements Callable {

  /**
   * Provides the database handle (its repository) and the string-to-enum converters used for the
   * row.
   */
  public final TicketConverterImpl database;

  public final RoomSqlQuery query;

  public TicketEntityLoader(TicketConverterImpl ticketConverter, RoomSqlQuery acquire){
    this.database = ticketConverter;
    this.query = acquire;
  }

  /**
   * Releasing here ties the query's lifetime to the loader being garbage-collected rather than to
   * any one call.
   */
  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Object call() {
    Cursor _cursor = DatabaseQueryRunner.query(
            database.repository,
            query,
            false);
    try {
      // getColumnIndexOrThrow fails at once when a column is missing from the result, before any
      // row is read.
      int _cursorIndexOfId = CursorColumns.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfUserId = CursorColumns.getColumnIndexOrThrow(_cursor, "user_id");
      int _cursorIndexOfCreatedAt = CursorColumns.getColumnIndexOrThrow(_cursor, "created_at");
      int _cursorIndexOfPriority = CursorColumns.getColumnIndexOrThrow(_cursor,
              "priority");
      int _cursorIndexOfStatus = CursorColumns.getColumnIndexOrThrow(_cursor, "status");
      int _cursorIndexOfTicketStatus = CursorColumns.getColumnIndexOrThrow(_cursor,
              "ticket_status");
      int _cursorIndexOfLine = CursorColumns.getColumnIndexOrThrow(_cursor, "line");
      int _cursorIndexOfPreviewPhoto = CursorColumns.getColumnIndexOrThrow(_cursor,
              "preview_photo");
      int _cursorIndexOfExpertPhoto = CursorColumns.getColumnIndexOrThrow(_cursor,
              "expert_photo");
      int _cursorIndexOfUnreadMessages = CursorColumns.getColumnIndexOrThrow(_cursor,
              "unread_messages");
      int _cursorIndexOfStartTime = CursorColumns.getColumnIndexOrThrow(_cursor, "start_time");
      // The lock and solve prefixes mark two embedded timer groups with the same three fields,
      // read into _tmpLock and _tmpSolve.
      int _cursorIndexOfMainDuration = CursorColumns.getColumnIndexOrThrow(_cursor,
              "lockmain_timer_duration");
      int _cursorIndexOfSecondaryDuration = CursorColumns.getColumnIndexOrThrow(_cursor,
              "locksecondary_timer_duration");
      int _cursorIndexOfExpirationMessage = CursorColumns.getColumnIndexOrThrow(_cursor,
              "locktimer_expired_message");
      int _cursorIndexOfMainDuration_1 = CursorColumns.getColumnIndexOrThrow(_cursor,
              "solvemain_timer_duration");
      int _cursorIndexOfSecondaryDuration_1 = CursorColumns.getColumnIndexOrThrow(_cursor,
              "solvesecondary_timer_duration");
      int _cursorIndexOfExpirationMessage_1 = CursorColumns.getColumnIndexOrThrow(_cursor,
              "solvetimer_expired_message");
      TicketEntity _result = null;
      // Only the first row is read; further rows are ignored, and an empty result leaves _result
      // null.
      if (_cursor.moveToFirst()) {
        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        // Priority and the two status columns are stored as text and turned into their types by
        // TicketConverterImpl.
        final TicketPriority _tmpPriority = TicketConverterImpl.stringToPriority(database, _cursor.getString(_cursorIndexOfPriority));
        final TicketStatus _tmpStatus = TicketConverterImpl.stringToTicketStatus(database, _cursor.getString(_cursorIndexOfStatus));
        final TicketState _tmpTicketStatus = TicketConverterImpl.stringToState(database, _cursor.getString(_cursorIndexOfTicketStatus));
        final int _tmpLine = _cursor.getInt(_cursorIndexOfLine);
        final String _tmpPreviewPhoto;
        // Nullable text columns are checked with isNull first so that SQL NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfPreviewPhoto)) {
          _tmpPreviewPhoto = null;
        } else {
          _tmpPreviewPhoto = _cursor.getString(_cursorIndexOfPreviewPhoto);
        }
        final String _tmpExpertPhoto;
        if (_cursor.isNull(_cursorIndexOfExpertPhoto)) {
          _tmpExpertPhoto = null;
        } else {
          _tmpExpertPhoto = _cursor.getString(_cursorIndexOfExpertPhoto);
        }
        final int _tmpUnreadMessages = _cursor.getInt(_cursorIndexOfUnreadMessages);
        final long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpMainDuration = _cursor.getInt(_cursorIndexOfMainDuration);
        final int _tmpSecondaryDuration = _cursor.getInt(_cursorIndexOfSecondaryDuration);
        final String _tmpExpirationMessage;
        if (_cursor.isNull(_cursorIndexOfExpirationMessage)) {
          _tmpExpirationMessage = null;
        } else {
          _tmpExpirationMessage = _cursor.getString(_cursorIndexOfExpirationMessage);
        }
        // For example, lockmain 30, locksecondary 10 and a null message give TimeEntity(30, 10,
        // null).
        final TaskEstimationEntity.TimeEntity _tmpLock = new TaskEstimationEntity.TimeEntity(_tmpMainDuration, _tmpSecondaryDuration, _tmpExpirationMessage);
        final int _tmpMainDuration_1 = _cursor.getInt(_cursorIndexOfMainDuration_1);
        final int _tmpSecondaryDuration_1 = _cursor.getInt(_cursorIndexOfSecondaryDuration_1);
        final String _tmpExpirationMessage_1;
        if (_cursor.isNull(_cursorIndexOfExpirationMessage_1)) {
          _tmpExpirationMessage_1 = null;
        } else {
          _tmpExpirationMessage_1 = _cursor.getString(_cursorIndexOfExpirationMessage_1);
        }
        final TaskEstimationEntity.TimeEntity _tmpSolve = new TaskEstimationEntity.TimeEntity(_tmpMainDuration_1, _tmpSecondaryDuration_1, _tmpExpirationMessage_1);
        // start_time is stored once and shared by both timers through the TaskEstimationEntity.
        final TaskEstimationEntity _tmpTaskEstimation = new TaskEstimationEntity(_tmpStartTime, _tmpLock, _tmpSolve);
        _result = new TicketEntity(_tmpId,_tmpUserId,_tmpCreatedAt,_tmpPriority,_tmpStatus,_tmpTicketStatus,_tmpLine,_tmpPreviewPhoto,_tmpExpertPhoto,_tmpUnreadMessages,_tmpTaskEstimation);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column is missing or a conversion throws.
      _cursor.close();
    }
  }
}
