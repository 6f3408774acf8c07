/*
 * Runs the held query against the dao's database and maps each cursor row to a Comment, returning
 * all of them in cursor order as an ArrayList. Plain columns are read by position. Text columns
 * holding encoded values pass through the dao's converters or static converter classes. Three
 * groups of prefixed columns become nested ReplyComment, Author and File objects, or null. The
 * whole read happens in one call, and the cursor is closed and the query released whether mapping
 * succeeds or throws.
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
import java.util.concurrent.Callable;

public final class CommentListQuery implements Callable {
    /**
     * Query to execute; this object releases it after its single call, on both the normal and the
     * failing path.
     */
    public final p77 query;
    /**
     * Supplies the database handle and the converters for the type and files columns, and is
     * passed to the static status and priority helpers.
     */
    public final CommentDaoImpl dao;

    public CommentListQuery(CommentDaoImpl commentDaoImpl, p77 roomSqlQuery) {
        this.dao = commentDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        String typeValue;
        CommentListQuery commentListQuery = this;
        i77 roomDatabase = commentListQuery.dao.roomDatabase;
        CommentDaoImpl commentDaoImpl = commentListQuery.dao;
        CommentType.Converter commentTypeConverter = commentDaoImpl.commentTypeConverter;
        p77 roomSqlQuery = commentListQuery.query;
        Cursor query = mc3.U(roomDatabase, roomSqlQuery, false);
        try {
            // Each column position is computed once, by name, before the row loop, and every row
            // then reads by position; the names include the prefixed groups reply_, author_ and
            // file.
            int idIndex = v99.c0(query, "id");
            int ticketIdIndex = v99.c0(query, "ticket_id");
            int bodyIndex = v99.c0(query, "body");
            int translatedBodyIndex = v99.c0(query, "translatedBody");
            int langIndex = v99.c0(query, "lang");
            int createdAtIndex = v99.c0(query, "created_at");
            int isSolutionIndex = v99.c0(query, "is_solution");
            int typeIndex = v99.c0(query, "type");
            int statusIndex = v99.c0(query, "status");
            int replyIdIndex = v99.c0(query, "reply_id");
            int ticketPriorityIndex = v99.c0(query, "ticket_priority");
            int expertIdIndex = v99.c0(query, "expert_id");
            int filesIndex = v99.c0(query, "files");
            int isOutgoingIndex = v99.c0(query, "is_outgoing");
            int autoSolutionDataIndex = v99.c0(query, "autoSolutionData");
            int sendStatusIndex = v99.c0(query, "sendStatus");
            int isBlurIndex = v99.c0(query, "is_blur");
            int messageIndex = v99.c0(query, "message");
            int replyBodyIndex = v99.c0(query, "reply_body");
            int replyAuthorNameIndex = v99.c0(query, "reply_author_name");
            int replyAuthorIsExpertIndex = v99.c0(query, "reply_author_is_expert");
            int replyFileUrlIndex = v99.c0(query, "reply_fileUrl");
            int replyTypeIndex = v99.c0(query, "reply_type");
            int replyFileNameIndex = v99.c0(query, "reply_fileName");
            int authorNameIndex = v99.c0(query, "author_name");
            int authorIsExpertIndex = v99.c0(query, "author_isExpert");
            int authorImgIndex = v99.c0(query, "author_img");
            int fileNameIndex = v99.c0(query, "filefileName");
            int fileUrlIndex = v99.c0(query, "fileurl");
            int fileIsImageIndex = v99.c0(query, "fileisImage");
            // Sized to the row count so the list does not need to grow while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Columns read without an isNull check are treated as required; text and optional
                // number columns are tested first so that SQL NULL becomes Java null.
                long id = query.getLong(idIndex);
                int ticketId = query.getInt(ticketIdIndex);
                String body = query.isNull(bodyIndex) ? null : query.getString(bodyIndex);
                String translatedBody = query.isNull(translatedBodyIndex) ? null : query.getString(translatedBodyIndex);
                String lang = query.isNull(langIndex) ? null : query.getString(langIndex);
                long createdAt = query.getLong(createdAtIndex);
                // Booleans are stored as integers: 0 is false and any other value, 1 or 2 alike,
                // is true.
                boolean isSolution = query.getInt(isSolutionIndex) != 0;
                if (query.isNull(typeIndex)) {
                    typeValue = null;
                } else {
                    typeValue = query.getString(typeIndex);
                }
                CommentType type = commentTypeConverter.stringToMessageType(typeValue);
                // status and ticket_priority are read with getString directly and handed to the
                // dao's static helpers, which take the dao instance as their first argument.
                ReadStatus readStatus = CommentDaoImpl.stringToReadStatus(commentDaoImpl, query.getString(statusIndex));
                // Boxed so that a missing reply id stays null instead of turning into a number.
                Long replyId = query.isNull(replyIdIndex) ? null : Long.valueOf(query.getLong(replyIdIndex));
                TicketPriority priority = CommentDaoImpl.stringToPriority(commentDaoImpl, query.getString(ticketPriorityIndex));
                Integer expertId = query.isNull(expertIdIndex) ? null : Integer.valueOf(query.getInt(expertIdIndex));
                String filesValue = query.isNull(filesIndex) ? null : query.getString(filesIndex);
                // The whole files list lives in one text column that filesConverter expands; SQL
                // NULL reaches the converter as null.
                List<File> files = commentDaoImpl.filesConverter.stringToFiles(filesValue);
                boolean isOutgoing = query.getInt(isOutgoingIndex) != 0;
                // autoSolutionData and sendStatus also come from text columns through static
                // converters, with null passed for SQL NULL.
                AutoSolutionData autoSolutionData = AutoSolutionTypeConverter.fromGsonString(query.isNull(autoSolutionDataIndex) ? null : query.getString(autoSolutionDataIndex));
                SendStatus sendStatus = SendStatusConverter.stringToSendStatus(query.isNull(sendStatusIndex) ? null : query.getString(sendStatusIndex));
                boolean isBlur = query.getInt(isBlurIndex) != 0;
                ReplyComment replyComment;
                // The quoted reply is an embedded group of six columns: a ReplyComment is built
                // when at least one of them is non-null, and the reply is null only when all six
                // are NULL. A row with just reply_body set still yields a ReplyComment whose other
                // text fields are null.
                if (!query.isNull(replyBodyIndex) || !query.isNull(replyAuthorNameIndex) || !query.isNull(replyAuthorIsExpertIndex) || !query.isNull(replyFileUrlIndex) || !query.isNull(replyTypeIndex) || !query.isNull(replyFileNameIndex)) {
                    String replyBody = query.isNull(replyBodyIndex) ? null : query.getString(replyBodyIndex);
                    String replyAuthorName = query.isNull(replyAuthorNameIndex) ? null : query.getString(replyAuthorNameIndex);
                    boolean replyAuthorIsExpert = query.getInt(replyAuthorIsExpertIndex) != 0;
                    String replyFileUrl = query.isNull(replyFileUrlIndex) ? null : query.getString(replyFileUrlIndex);
                    String replyTypeValue = query.isNull(replyTypeIndex) ? null : query.getString(replyTypeIndex);
                    CommentType replyType = commentTypeConverter.stringToMessageType(replyTypeValue);
                    String replyFileName = query.isNull(replyFileNameIndex) ? null : query.getString(replyFileNameIndex);
                    replyComment = new ReplyComment(replyBody, replyAuthorName, replyAuthorIsExpert, replyFileUrl, replyType, replyFileName);
                } else {
                    replyComment = null;
                }
                Author author;
                // Same rule for the author group of three columns: null only when name, expert
                // flag and image are all NULL.
                if (!query.isNull(authorNameIndex) || !query.isNull(authorIsExpertIndex) || !query.isNull(authorImgIndex)) {
                    String authorName;
                    if (query.isNull(authorNameIndex)) {
                        authorName = null;
                    } else {
                        authorName = query.getString(authorNameIndex);
                    }
                    boolean authorIsExpert;
                    if (query.getInt(authorIsExpertIndex) == 0) {
                        authorIsExpert = false;
                    } else {
                        authorIsExpert = true;
                    }
                    String authorImg;
                    if (query.isNull(authorImgIndex)) {
                        authorImg = null;
                    } else {
                        authorImg = query.getString(authorImgIndex);
                    }
                    author = new Author(authorName, authorIsExpert, authorImg);
                } else {
                    author = null;
                }
                File file;
                // Same rule for the single attached file, which is kept apart from the files list
                // read earlier.
                if (!query.isNull(fileNameIndex) || !query.isNull(fileUrlIndex) || !query.isNull(fileIsImageIndex)) {
                    String fileName;
                    if (query.isNull(fileNameIndex)) {
                        fileName = null;
                    } else {
                        fileName = query.getString(fileNameIndex);
                    }
                    String fileUrl;
                    if (query.isNull(fileUrlIndex)) {
                        fileUrl = null;
                    } else {
                        fileUrl = query.getString(fileUrlIndex);
                    }
                    boolean fileIsImage;
                    if (query.getInt(fileIsImageIndex) == 0) {
                        fileIsImage = false;
                    } else {
                        fileIsImage = true;
                    }
                    file = new File(fileName, fileUrl, fileIsImage);
                } else {
                    file = null;
                }
                Data comment = new Comment(id, ticketId, body, translatedBody, lang, createdAt, isSolution, type, readStatus, replyId, replyComment, priority, expertId, author, file, files, isOutgoing, autoSolutionData, sendStatus, isBlur);
                // message is not a constructor argument, so it is set on the built object
                // afterwards.
                comment.setMessage(query.isNull(messageIndex) ? null : query.getString(messageIndex));
                arrayList.add(comment);
            }
            // The cursor is closed and the query released before returning; the catch block
            // repeats both steps and rethrows, so a failure on any row discards the partial list.
            query.close();
            roomSqlQuery.release();
            return arrayList;
        } catch (Throwable th) {
            query.close();
            roomSqlQuery.release();
            throw th;
        }
    }
}
