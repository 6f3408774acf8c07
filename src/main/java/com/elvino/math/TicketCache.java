/*
 * Turns the rows of a ticket query cursor into TicketEntity objects for a cache built over a
 * query, a database and table names. Column positions are looked up by name once, before the loop.
 * Each row is then read into plain values, and its priority, status and display state are
 * converted through the stored converter. Each ticket is assembled with a TaskEstimationEntity
 * that holds a start time plus lock and solve timers.
 */
package com.elvino.math;

import android.database.Cursor;

import com.elvino.math.data.model.main.ticket.TaskEstimationEntity;
import com.elvino.math.data.model.main.ticket.TicketEntity;
import com.elvino.math.data.model.main.ticket.TicketPriority;
import com.elvino.math.data.model.main.ticket.TicketStatus;

import java.util.ArrayList;

public final class TicketCache extends InvalidatableCache {
    public final TicketConverterImpl ticketDao;

    public TicketCache(TicketConverterImpl ticketConverterImpl, RoomSqlQuery sourceQuery, ApiClient database, String... tables) {
        super(sourceQuery, database, tables);
        this.ticketDao = ticketConverterImpl;
    }

    @Override
    public final ArrayList mapTickets(Cursor cursor) {
        // Looking up each index once keeps the per-row loop to reads by position.
        int idIndex = CursorColumns.columnIndex(cursor, "id");
        int userIdIndex = CursorColumns.columnIndex(cursor, "user_id");
        int createdAtIndex = CursorColumns.columnIndex(cursor, "created_at");
        int priorityIndex = CursorColumns.columnIndex(cursor, "priority");
        int statusIndex = CursorColumns.columnIndex(cursor, "status");
        int ticketStatusIndex = CursorColumns.columnIndex(cursor, "ticket_status");
        int lineIndex = CursorColumns.columnIndex(cursor, "line");
        int previewPhotoIndex = CursorColumns.columnIndex(cursor, "preview_photo");
        int expertPhotoIndex = CursorColumns.columnIndex(cursor, "expert_photo");
        int unreadMessagesIndex = CursorColumns.columnIndex(cursor, "unread_messages");
        int startTimeIndex = CursorColumns.columnIndex(cursor, "start_time");
        int lockMainIndex = CursorColumns.columnIndex(cursor, "lockmain_timer_duration");
        int lockSecondaryIndex = CursorColumns.columnIndex(cursor, "locksecondary_timer_duration");
        int lockMessageIndex = CursorColumns.columnIndex(cursor, "locktimer_expired_message");
        int solveMainIndex = CursorColumns.columnIndex(cursor, "solvemain_timer_duration");
        int solveSecondaryIndex = CursorColumns.columnIndex(cursor, "solvesecondary_timer_duration");
        int solveMessageIndex = CursorColumns.columnIndex(cursor, "solvetimer_expired_message");
        // The list is presized to the row count. moveToNext advances from the cursor's current
        // position, so a cursor not yet moved gives every row in order, and an empty cursor gives
        // an empty list.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(idIndex);
            int userId = cursor.getInt(userIdIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            String stringPriority = cursor.getString(priorityIndex);
            TicketConverterImpl ticketConverterImpl = this.ticketDao;
            // The conversions are static methods that take the converter instance as their first
            // argument.
            TicketPriority priority = TicketConverterImpl.stringToPriority(ticketConverterImpl, stringPriority);
            TicketStatus status = TicketConverterImpl.stringToTicketStatus(ticketConverterImpl, cursor.getString(statusIndex));
            TicketDisplayStatus ticketStatus = TicketConverterImpl.stringToState(ticketConverterImpl, cursor.getString(ticketStatusIndex));
            int line = cursor.getInt(lineIndex);
            // Only the two photos and the two timer messages are checked for null; the numeric and
            // enum columns are read directly.
            String previewPhoto = cursor.isNull(previewPhotoIndex) ? null : cursor.getString(previewPhotoIndex);
            String expertPhoto = cursor.isNull(expertPhotoIndex) ? null : cursor.getString(expertPhotoIndex);
            int unreadMessages = cursor.getInt(unreadMessagesIndex);
            long startTime = cursor.getLong(startTimeIndex);
            int mainDuration = cursor.getInt(lockMainIndex);
            int secondaryDuration = cursor.getInt(lockSecondaryIndex);
            String lockMessage;
            if (cursor.isNull(lockMessageIndex)) {
                lockMessage = null;
            } else {
                lockMessage = cursor.getString(lockMessageIndex);
            }
            // The lock timer groups the two lock durations and the optional expiry message. For
            // example, a row with lockmain 300, locksecondary 60 and a null message gives
            // TimeEntity(300, 60, null).
            TaskEstimationEntity.TimeEntity lockTimer = new TaskEstimationEntity.TimeEntity(mainDuration, secondaryDuration, lockMessage);
            int solveMainDuration = cursor.getInt(solveMainIndex);
            int solveSecondaryDuration = cursor.getInt(solveSecondaryIndex);
            String solveMessage;
            if (cursor.isNull(solveMessageIndex)) {
                solveMessage = null;
            } else {
                solveMessage = cursor.getString(solveMessageIndex);
            }
            // The solve timer is built the same way from the three solve columns.
            TaskEstimationEntity.TimeEntity solveTimer = new TaskEstimationEntity.TimeEntity(solveMainDuration, solveSecondaryDuration, solveMessage);
            TaskEstimationEntity taskEstimation = new TaskEstimationEntity(startTime, lockTimer, solveTimer);
            // The argument order must match the TicketEntity constructor: ids, creation time, the
            // three converted states, line, photos, unread count, and then the estimation.
            arrayList.add(new TicketEntity(id, userId, createdAt, priority, status, ticketStatus, line, previewPhoto, expertPhoto, unreadMessages, taskEstimation));
        }
        return arrayList;
    }
}
