/*
 * Turns the rows of a Room query cursor into Comment objects. Each column index is looked up once
 * by name. Each row is then read in cursor order, and its text, enum and serialized columns go
 * through the converters held by the CommentDaoImpl passed in. Reply, author and attached-file
 * columns are folded into nested objects, and the message column is applied after the Comment is
 * built.
 */
package com.elvino.math;

import android.database.Cursor;

import com.elvino.math.data.model.main.auth.Data;
import com.elvino.math.data.model.main.chat.Author;
import com.elvino.math.data.model.main.chat.AutoSolutionData;
import com.elvino.math.data.model.main.chat.AutoSolutionTypeConverter;
import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.CommentType;
import com.elvino.math.data.model.main.chat.File;
import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.ReplyComment;
import com.elvino.math.data.model.main.chat.SendStatus;
import com.elvino.math.data.model.main.chat.SendStatusConverter;
import com.elvino.math.data.model.main.chat.TicketPriority;

import java.util.ArrayList;
import java.util.List;

public final class CommentCursorMapper extends InvalidatableCache {

    /**
     * Supplies the type, files, status and priority converters used for every row; the mapper only
     * reads from it.
     */
    public final CommentDaoImpl commentDao;

    /**
     * The query, client and table names go to InvalidatableCache unchanged; this class adds only
     * the row mapping.
     */
    public CommentCursorMapper(CommentDaoImpl commentDaoImpl, RoomSqlQuery roomSqlQuery, ApiClient apiClient, String... tables) {
        super(roomSqlQuery, apiClient, tables);
        this.commentDao = commentDaoImpl;
    }

    /**
     * Returns one Comment per row from the cursor's current position to its end, in cursor order;
     * an empty cursor gives an empty list.
     */
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each lookup throws if the column is absent, so a query missing any of these columns
        // fails before a single row is read.
        int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
        int ticketIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ticket_id");
        int bodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "body");
        int translatedBodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "translatedBody");
        int langIndex = CursorColumns.getColumnIndexOrThrow(cursor, "lang");
        int createdAtIndex = CursorColumns.getColumnIndexOrThrow(cursor, "created_at");
        int isSolutionIndex = CursorColumns.getColumnIndexOrThrow(cursor, "is_solution");
        int typeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "type");
        int statusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "status");
        int replyIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_id");
        int ticketPriorityIndex = CursorColumns.getColumnIndexOrThrow(cursor, "ticket_priority");
        int expertIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "expert_id");
        int filesIndex = CursorColumns.getColumnIndexOrThrow(cursor, "files");
        int isOutgoingIndex = CursorColumns.getColumnIndexOrThrow(cursor, "is_outgoing");
        int autoSolutionDataIndex = CursorColumns.getColumnIndexOrThrow(cursor, "autoSolutionData");
        int sendStatusIndex = CursorColumns.getColumnIndexOrThrow(cursor, "sendStatus");
        int isBlurIndex = CursorColumns.getColumnIndexOrThrow(cursor, "is_blur");
        int messageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "message");
        int replyBodyIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_body");
        int replyAuthorNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_author_name");
        int replyAuthorIsExpertIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_author_is_expert");
        int replyFileUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_fileUrl");
        int replyTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_type");
        int replyFileNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "reply_fileName");
        int authorNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author_name");
        int authorIsExpertIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author_isExpert");
        int authorImgIndex = CursorColumns.getColumnIndexOrThrow(cursor, "author_img");
        int fileNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "filefileName");
        int fileUrlIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fileurl");
        int fileIsImageIndex = CursorColumns.getColumnIndexOrThrow(cursor, "fileisImage");
        // getCount only sets the starting capacity; the list still grows if more rows arrive.
        ArrayList arrayList = new ArrayList(cursor.getCount());
        // moveToNext returns false after the last row, which ends the loop.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            int ticketId = cursor.getInt(ticketIdIndex);
            // Stays null unless the message column holds a value; that column is read only after
            // the Comment exists.
            String message = null;
            String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
            String translatedBody = cursor.isNull(translatedBodyIndex) ? null : cursor.getString(translatedBodyIndex);
            String lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
            long createdAt = cursor.getLong(createdAtIndex);
            // Booleans are stored as integers here: 0 gives false, and any other value, such as 1
            // or 2, gives true.
            boolean isSolution = cursor.getInt(isSolutionIndex) != 0;
            String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
            CommentDaoImpl commentDaoImpl = this.commentDao;
            // A NULL type column reaches the converter as null, and the converter decides the
            // resulting CommentType.
            CommentType commentType = commentDaoImpl.commentTypeConverter.stringToMessageType(typeName);
            // Status and priority are read with getString and handed to static DAO helpers, which
            // take the DAO as their first argument.
            ReadStatus readStatus = CommentDaoImpl.stringToReadStatus(commentDaoImpl, cursor.getString(statusIndex));
            // Nullable numeric columns are checked with isNull and boxed, so a database NULL stays
            // null instead of being read as a number.
            Long replyId = cursor.isNull(replyIdIndex) ? null : Long.valueOf(cursor.getLong(replyIdIndex));
            TicketPriority priority = CommentDaoImpl.stringToPriority(commentDaoImpl, cursor.getString(ticketPriorityIndex));
            Integer expertId = cursor.isNull(expertIdIndex) ? null : Integer.valueOf(cursor.getInt(expertIdIndex));
            String filesJson = cursor.isNull(filesIndex) ? null : cursor.getString(filesIndex);
            // The files column holds serialized text that the DAO's converter parses into the
            // attachment list.
            List<File> files = commentDaoImpl.filesConverter.stringToFiles(filesJson);
            boolean isOutgoing = cursor.getInt(isOutgoingIndex) != 0;
            String autoSolutionJson = cursor.isNull(autoSolutionDataIndex) ? null : cursor.getString(autoSolutionDataIndex);
            // Unlike type, status and priority, auto-solution data and send status go through
            // static converters, not the DAO's instances.
            AutoSolutionData autoSolutionData = AutoSolutionTypeConverter.fromGsonString(autoSolutionJson);
            String sendStatusName = cursor.isNull(sendStatusIndex) ? null : cursor.getString(sendStatusIndex);
            SendStatus sendStatus = SendStatusConverter.stringToSendStatus(sendStatusName);
            // Embedded reply, author and file are null when all of their columns are null.
            Data comment = new Comment(id, ticketId, body, translatedBody, lang, createdAt, isSolution, commentType, readStatus, replyId, (cursor.isNull(replyBodyIndex) && cursor.isNull(replyAuthorNameIndex) && cursor.isNull(replyAuthorIsExpertIndex) && cursor.isNull(replyFileUrlIndex) && cursor.isNull(replyTypeIndex) && cursor.isNull(replyFileNameIndex)) ? null : new ReplyComment(cursor.isNull(replyBodyIndex) ? null : cursor.getString(replyBodyIndex), cursor.isNull(replyAuthorNameIndex) ? null : cursor.getString(replyAuthorNameIndex), cursor.getInt(replyAuthorIsExpertIndex) != 0, cursor.isNull(replyFileUrlIndex) ? null : cursor.getString(replyFileUrlIndex), commentDaoImpl.commentTypeConverter.stringToMessageType(cursor.isNull(replyTypeIndex) ? null : cursor.getString(replyTypeIndex)), cursor.isNull(replyFileNameIndex) ? null : cursor.getString(replyFileNameIndex)), priority, expertId, (cursor.isNull(authorNameIndex) && cursor.isNull(authorIsExpertIndex) && cursor.isNull(authorImgIndex)) ? null : new Author(cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex), cursor.getInt(authorIsExpertIndex) != 0, cursor.isNull(authorImgIndex) ? null : cursor.getString(authorImgIndex)), (cursor.isNull(fileNameIndex) && cursor.isNull(fileUrlIndex) && cursor.isNull(fileIsImageIndex)) ? null : new File(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex), cursor.isNull(fileUrlIndex) ? null : cursor.getString(fileUrlIndex), cursor.getInt(fileIsImageIndex) != 0), files, isOutgoing, autoSolutionData, sendStatus, cursor.getInt(isBlurIndex) != 0);
            // Message is not a constructor argument, so setMessage applies it afterwards; a NULL
            // column leaves it null.
            if (!cursor.isNull(messageIndex)) {
                message = cursor.getString(messageIndex);
            }
            comment.setMessage(message);
            arrayList.add(comment);
        }
        return arrayList;
    }
}
