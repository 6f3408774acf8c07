/*
 * Runs a prepared Room query on the comment DAO's database and maps every returned row to a
 * Comment. Nested reply, author and file objects are built from groups of prefixed columns. The
 * DAO supplies the database handle and the converters for type, status, priority and files
 * strings. The cursor is closed and the query released in a finally block, whether mapping
 * finishes or throws.
 */
package com.elvino.math;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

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
import java.util.concurrent.Callable;

public final class CommentLoader implements Callable {
    /**
     * Supplies __db for the query and the converter objects and static helpers applied to each
     * row.
     */
    public final CommentDaoImpl dao;
    /**
     * Released at the end of call, after the cursor is closed.
     */
    public final RoomSQLiteQuery roomQuery;

    public CommentLoader(CommentDaoImpl commentDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = commentDaoImpl;
        this.roomQuery = roomSqlQuery;
    }

    /**
     * Opens the cursor with no in-memory copy (false) and no cancellation signal (null). It then
     * reads rows in cursor order and returns them as a list of Data.
     */
    @Override
    public final Object call() {
        CommentDaoImpl dao = this.dao;
        Cursor cursor = DBUtil.query(dao.__db, this.roomQuery, false, null);
        ArrayList list;
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. The lookup depends only on the names the query returns, not on their order.
            int idColumn = CursorUtil.getColumnIndex(cursor, "id");
            int ticketIdColumn = CursorUtil.getColumnIndex(cursor, "ticket_id");
            int bodyColumn = CursorUtil.getColumnIndex(cursor, "body");
            int translatedBodyColumn = CursorUtil.getColumnIndex(cursor, "translatedBody");
            int langColumn = CursorUtil.getColumnIndex(cursor, "lang");
            int createdAtColumn = CursorUtil.getColumnIndex(cursor, "created_at");
            int isSolutionColumn = CursorUtil.getColumnIndex(cursor, "is_solution");
            int typeColumn = CursorUtil.getColumnIndex(cursor, "type");
            int statusColumn = CursorUtil.getColumnIndex(cursor, "status");
            int replyIdColumn = CursorUtil.getColumnIndex(cursor, "reply_id");
            int ticketPriorityColumn = CursorUtil.getColumnIndex(cursor, "ticket_priority");
            int expertIdColumn = CursorUtil.getColumnIndex(cursor, "expert_id");
            int filesColumn = CursorUtil.getColumnIndex(cursor, "files");
            int isOutgoingColumn = CursorUtil.getColumnIndex(cursor, "is_outgoing");
            int autoSolutionDataColumn = CursorUtil.getColumnIndex(cursor, "autoSolutionData");
            int sendStatusColumn = CursorUtil.getColumnIndex(cursor, "sendStatus");
            int isBlurColumn = CursorUtil.getColumnIndex(cursor, "is_blur");
            int messageColumn = CursorUtil.getColumnIndex(cursor, "message");
            int replyBodyColumn = CursorUtil.getColumnIndex(cursor, "reply_body");
            int replyAuthorNameColumn = CursorUtil.getColumnIndex(cursor, "reply_author_name");
            int replyAuthorIsExpertColumn = CursorUtil.getColumnIndex(cursor, "reply_author_is_expert");
            int replyFileUrlColumn = CursorUtil.getColumnIndex(cursor, "reply_fileUrl");
            int replyTypeColumn = CursorUtil.getColumnIndex(cursor, "reply_type");
            int replyFileNameColumn = CursorUtil.getColumnIndex(cursor, "reply_fileName");
            int authorNameColumn = CursorUtil.getColumnIndex(cursor, "author_name");
            int authorIsExpertColumn = CursorUtil.getColumnIndex(cursor, "author_isExpert");
            int authorImgColumn = CursorUtil.getColumnIndex(cursor, "author_img");
            int fileNameColumn = CursorUtil.getColumnIndex(cursor, "filefileName");
            int fileUrlColumn = CursorUtil.getColumnIndex(cursor, "fileurl");
            int fileIsImageColumn = CursorUtil.getColumnIndex(cursor, "fileisImage");
            // The list is sized to the row count. A query with no rows returns an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are read through isNull checks, so SQL NULL becomes Java null
                // rather than a string. Flag columns such as is_solution count any nonzero integer
                // as true.
                long id = cursor.getLong(idColumn);
                int ticketId = cursor.getInt(ticketIdColumn);
                String body = cursor.isNull(bodyColumn) ? null : cursor.getString(bodyColumn);
                String translatedBody = cursor.isNull(translatedBodyColumn) ? null : cursor.getString(translatedBodyColumn);
                String lang = cursor.isNull(langColumn) ? null : cursor.getString(langColumn);
                long createdAt = cursor.getLong(createdAtColumn);
                boolean isSolution = cursor.getInt(isSolutionColumn) != 0;
                // The type string, possibly null, is turned into a CommentType by the DAO's
                // converter. The reply's type below goes through the same converter.
                CommentType type = dao.commentTypeConverter.stringToMessageType(cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn));
                // Read status and ticket priority go through static helpers on the DAO, which
                // receive the DAO itself and the raw string.
                ReadStatus readStatus = CommentDaoImpl.stringToReadStatus(dao, cursor.getString(statusColumn));
                // replyId and expertId are boxed so a NULL column stays null instead of turning
                // into 0.
                Long replyId = cursor.isNull(replyIdColumn) ? null : Long.valueOf(cursor.getLong(replyIdColumn));
                TicketPriority priority = CommentDaoImpl.stringToTicketPriority(dao, cursor.getString(ticketPriorityColumn));
                Integer expertId;
                if (cursor.isNull(expertIdColumn)) {
                    expertId = null;
                } else {
                    expertId = Integer.valueOf(cursor.getInt(expertIdColumn));
                }
                String filesValue = cursor.isNull(filesColumn) ? null : cursor.getString(filesColumn);
                // The files text, possibly null, goes to the DAO's files converter, which produces
                // the list of attached files. This list is separate from the single file built
                // further down.
                List<File> files = dao.filesConverter.stringToFiles(filesValue);
                boolean isOutgoing = cursor.getInt(isOutgoingColumn) != 0;
                // Auto-solution data and send status use static converters rather than DAO fields.
                // Each gets null when its column is NULL.
                AutoSolutionData autoSolutionData = AutoSolutionTypeConverter.fromGsonString(cursor.isNull(autoSolutionDataColumn) ? null : cursor.getString(autoSolutionDataColumn));
                SendStatus sendStatus = SendStatusConverter.stringToSendStatus(cursor.isNull(sendStatusColumn) ? null : cursor.getString(sendStatusColumn));
                boolean isBlur = cursor.getInt(isBlurColumn) != 0;
                ReplyComment replyComment;
                // A reply is built only when at least one of the six reply_ columns is non-NULL;
                // if all are NULL the comment has no reply. For example, a row with only
                // reply_body set still gets a ReplyComment whose other strings are null.
                if (cursor.isNull(replyBodyColumn) && cursor.isNull(replyAuthorNameColumn) && cursor.isNull(replyAuthorIsExpertColumn) && cursor.isNull(replyFileUrlColumn) && cursor.isNull(replyTypeColumn) && cursor.isNull(replyFileNameColumn)) {
                    replyComment = null;
                } else {
                    String replyBody = cursor.isNull(replyBodyColumn) ? null : cursor.getString(replyBodyColumn);
                    String replyAuthorName = cursor.isNull(replyAuthorNameColumn) ? null : cursor.getString(replyAuthorNameColumn);
                    boolean replyAuthorIsExpert = cursor.getInt(replyAuthorIsExpertColumn) != 0;
                    String replyFileUrl = cursor.isNull(replyFileUrlColumn) ? null : cursor.getString(replyFileUrlColumn);
                    String replyTypeValue = cursor.isNull(replyTypeColumn) ? null : cursor.getString(replyTypeColumn);
                    CommentType replyType = dao.commentTypeConverter.stringToMessageType(replyTypeValue);
                    String replyFileName = cursor.isNull(replyFileNameColumn) ? null : cursor.getString(replyFileNameColumn);
                    replyComment = new ReplyComment(replyBody, replyAuthorName, replyAuthorIsExpert, replyFileUrl, replyType, replyFileName);
                }
                Author author;
                // The author is built only if author_name, author_isExpert or author_img is
                // non-NULL, so a comment without author data gets a null author instead of an
                // empty one.
                if (cursor.isNull(authorNameColumn) && cursor.isNull(authorIsExpertColumn) && cursor.isNull(authorImgColumn)) {
                    author = null;
                } else {
                    String authorName = cursor.isNull(authorNameColumn) ? null : cursor.getString(authorNameColumn);
                    boolean authorIsExpert = cursor.getInt(authorIsExpertColumn) != 0;
                    String authorImg = cursor.isNull(authorImgColumn) ? null : cursor.getString(authorImgColumn);
                    author = new Author(authorName, authorIsExpert, authorImg);
                }
                File file;
                // The single file uses columns named with a bare "file" prefix (filefileName,
                // fileurl, fileisImage). It is null only when all three are NULL.
                if (cursor.isNull(fileNameColumn) && cursor.isNull(fileUrlColumn) && cursor.isNull(fileIsImageColumn)) {
                    file = null;
                } else {
                    String fileName = cursor.isNull(fileNameColumn) ? null : cursor.getString(fileNameColumn);
                    String fileUrl = cursor.isNull(fileUrlColumn) ? null : cursor.getString(fileUrlColumn);
                    boolean fileIsImage = cursor.getInt(fileIsImageColumn) != 0;
                    file = new File(fileName, fileUrl, fileIsImage);
                }
                // message is not among the constructor arguments, so it is applied afterwards
                // through setMessage on the Data-typed reference.
                Data comment = new Comment(id, ticketId, body, translatedBody, lang, createdAt, isSolution, type, readStatus, replyId, replyComment, priority, expertId, author, file, files, isOutgoing, autoSolutionData, sendStatus, isBlur);
                comment.setMessage(cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn));
                list.add(comment);
            }
        } finally {
            // Closing the cursor before releasing the query runs even when a converter throws, so
            // a failing row leaves no open cursor.
            cursor.close();
            this.roomQuery.release();
        }
        return list;
    }
}
