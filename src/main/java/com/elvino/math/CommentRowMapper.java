/*
 * Runs a query statement against the repository's database and maps every cursor row to a Comment,
 * returning them as a list. Column positions are looked up by name once, before the row loop. Each
 * row reads its plain columns and passes type, status, priority, files, auto-solution and
 * send-status text through converters. The nested reply, author and file objects are built only
 * when at least one of their columns is non-null. The cursor is closed and the statement released
 * in a finally block, so both happen even if mapping throws.
 */
package com.elvino.math;

import android.database.Cursor;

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
import java.util.concurrent.Callable;

public final class CommentRowMapper implements Callable {
    public final CommentDaoImpl repository;
    public final QueryStatement statement;

    public CommentRowMapper(CommentDaoImpl repository, QueryStatement statement) {
        this.repository = repository;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        CommentDaoImpl repository = this.repository;
        ApiClient apiClient = repository.roomDatabase;
        CommentType.Converter converter = repository.commentTypeConverter;
        QueryStatement statement = this.statement;
        // The false flag is passed through unchanged to DatabaseQueryRunner.query; the cursor
        // opened here is closed by the finally block below.
        Cursor cursor = DatabaseQueryRunner.query(apiClient, statement, false);
        try {
            // Positions are resolved by name before iterating, so the loop reads by index only.
            // Columns prefixed reply_, author_ and file feed the embedded reply, author and file
            // objects built later.
            int idIndex = CursorColumns.columnIndex(cursor, "id");
            int ticketIdIndex = CursorColumns.columnIndex(cursor, "ticket_id");
            int bodyIndex = CursorColumns.columnIndex(cursor, "body");
            int translatedBodyIndex = CursorColumns.columnIndex(cursor, "translatedBody");
            int langIndex = CursorColumns.columnIndex(cursor, "lang");
            int createdAtIndex = CursorColumns.columnIndex(cursor, "created_at");
            int isSolutionIndex = CursorColumns.columnIndex(cursor, "is_solution");
            int typeIndex = CursorColumns.columnIndex(cursor, "type");
            int statusIndex = CursorColumns.columnIndex(cursor, "status");
            int replyIdIndex = CursorColumns.columnIndex(cursor, "reply_id");
            int ticketPriorityIndex = CursorColumns.columnIndex(cursor, "ticket_priority");
            int expertIdIndex = CursorColumns.columnIndex(cursor, "expert_id");
            int filesIndex = CursorColumns.columnIndex(cursor, "files");
            int isOutgoingIndex = CursorColumns.columnIndex(cursor, "is_outgoing");
            int autoSolutionDataIndex = CursorColumns.columnIndex(cursor, "autoSolutionData");
            int sendStatusIndex = CursorColumns.columnIndex(cursor, "sendStatus");
            int isBlurIndex = CursorColumns.columnIndex(cursor, "is_blur");
            int messageIndex = CursorColumns.columnIndex(cursor, "message");
            int replyBodyIndex = CursorColumns.columnIndex(cursor, "reply_body");
            int replyAuthorNameIndex = CursorColumns.columnIndex(cursor, "reply_author_name");
            int replyAuthorIsExpertIndex = CursorColumns.columnIndex(cursor, "reply_author_is_expert");
            int replyFileUrlIndex = CursorColumns.columnIndex(cursor, "reply_fileUrl");
            int replyTypeIndex = CursorColumns.columnIndex(cursor, "reply_type");
            int replyFileNameIndex = CursorColumns.columnIndex(cursor, "reply_fileName");
            int authorNameIndex = CursorColumns.columnIndex(cursor, "author_name");
            int authorIsExpertIndex = CursorColumns.columnIndex(cursor, "author_isExpert");
            int authorImgIndex = CursorColumns.columnIndex(cursor, "author_img");
            int fileNameIndex = CursorColumns.columnIndex(cursor, "filefileName");
            int fileUrlIndex = CursorColumns.columnIndex(cursor, "fileurl");
            int fileIsImageIndex = CursorColumns.columnIndex(cursor, "fileisImage");
            // Presized to the row count. A query with no rows returns an empty list rather than
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                int ticketId = cursor.getInt(ticketIdIndex);
                // Nullable text columns are checked with isNull first, so SQL NULL becomes Java
                // null instead of being read as text.
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                String translatedBody = cursor.isNull(translatedBodyIndex) ? null : cursor.getString(translatedBodyIndex);
                String lang = cursor.isNull(langIndex) ? null : cursor.getString(langIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                // Flags are stored as integers; any non-zero value counts as true.
                boolean isSolution = cursor.getInt(isSolutionIndex) != 0;
                CommentType commentType = converter.stringToMessageType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                // Status and priority are read without an isNull check and handed, with the
                // repository, to the DAO's static converters.
                ReadStatus readStatus = CommentDaoImpl.stringToReadStatus(repository, cursor.getString(statusIndex));
                // replyId and expertId are boxed so a NULL column stays null rather than turning
                // into 0.
                Long replyId = cursor.isNull(replyIdIndex) ? null : Long.valueOf(cursor.getLong(replyIdIndex));
                TicketPriority ticketPriority = CommentDaoImpl.stringToPriority(repository, cursor.getString(ticketPriorityIndex));
                Integer expertId;
                if (cursor.isNull(expertIdIndex)) {
                    expertId = null;
                } else {
                    expertId = Integer.valueOf(cursor.getInt(expertIdIndex));
                }
                String filesJson;
                if (cursor.isNull(filesIndex)) {
                    filesJson = null;
                } else {
                    filesJson = cursor.getString(filesIndex);
                }
                // The files column holds text that filesConverter turns into a List of File; a
                // NULL column passes null to the converter.
                List<File> files = repository.filesConverter.stringToFiles(filesJson);
                boolean isOutgoing = cursor.getInt(isOutgoingIndex) != 0;
                // Auto-solution and send-status text go through their static converters, with NULL
                // passed along as null.
                AutoSolutionData autoSolutionData = AutoSolutionTypeConverter.fromGsonString(cursor.isNull(autoSolutionDataIndex) ? null
                        : cursor.getString(autoSolutionDataIndex));
                SendStatus sendStatus = SendStatusConverter.stringToSendStatus(cursor.isNull(sendStatusIndex) ? null
                        : cursor.getString(sendStatusIndex));
                boolean isBlur = cursor.getInt(isBlurIndex) != 0;
                ReplyComment replyComment;
                // The reply counts as absent only when all six reply columns are NULL. Example: a
                // row with only reply_body set still yields a ReplyComment, with null author name,
                // URL and file name.
                if (cursor.isNull(replyBodyIndex) && cursor.isNull(replyAuthorNameIndex) && cursor.isNull(replyAuthorIsExpertIndex)
                        && cursor.isNull(replyFileUrlIndex) && cursor.isNull(replyTypeIndex) && cursor.isNull(replyFileNameIndex)) {
                    replyComment = null;
                } else {
                    String replyBody = cursor.isNull(replyBodyIndex) ? null : cursor.getString(replyBodyIndex);
                    String replyAuthorName = cursor.isNull(replyAuthorNameIndex) ? null : cursor.getString(replyAuthorNameIndex);
                    boolean replyAuthorIsExpert = cursor.getInt(replyAuthorIsExpertIndex) != 0;
                    String replyFileUrl = cursor.isNull(replyFileUrlIndex) ? null : cursor.getString(replyFileUrlIndex);
                    CommentType replyType = converter.stringToMessageType(cursor.isNull(replyTypeIndex) ? null : cursor.getString(replyTypeIndex));
                    String replyFileName = cursor.isNull(replyFileNameIndex) ? null : cursor.getString(replyFileNameIndex);
                    replyComment = new ReplyComment(replyBody, replyAuthorName, replyAuthorIsExpert, replyFileUrl, replyType, replyFileName);
                }
                Author author;
                // Same rule for the author: null only when its name, expert flag and image columns
                // are all NULL.
                if (cursor.isNull(authorNameIndex) && cursor.isNull(authorIsExpertIndex) && cursor.isNull(authorImgIndex)) {
                    author = null;
                } else {
                    String authorName = cursor.isNull(authorNameIndex) ? null : cursor.getString(authorNameIndex);
                    boolean authorIsExpert = cursor.getInt(authorIsExpertIndex) != 0;
                    String authorImg = cursor.isNull(authorImgIndex) ? null : cursor.getString(authorImgIndex);
                    author = new Author(authorName, authorIsExpert, authorImg);
                }
                File file;
                // The single attachment from the file-prefixed columns follows the same all-NULL
                // rule; it is separate from the files list read above.
                if (cursor.isNull(fileNameIndex) && cursor.isNull(fileUrlIndex) && cursor.isNull(fileIsImageIndex)) {
                    file = null;
                } else {
                    String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                    String fileUrl = cursor.isNull(fileUrlIndex) ? null : cursor.getString(fileUrlIndex);
                    boolean fileIsImage = cursor.getInt(fileIsImageIndex) != 0;
                    file = new File(fileName, fileUrl, fileIsImage);
                }
                // Arguments must follow Comment's constructor order. The message column is not a
                // constructor argument, so it is set right after.
                Comment comment = new Comment(id, ticketId, body, translatedBody, lang, createdAt, isSolution, commentType, readStatus, replyId, replyComment, ticketPriority, expertId, author, file, files, isOutgoing, autoSolutionData, sendStatus, isBlur);
                comment.setMessage(cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex));
                arrayList.add(comment);
            }
            return arrayList;
        } finally {
            // Runs on success and on any exception, closing the cursor before releasing the
            // statement.
            cursor.close();
            statement.release();
        }
    }
}
