/*
 * Stores and reads chat comments in the Comments table of a Room database. Each public method is a
 * suspending call run through CoroutinesRoom.execute, and writes also open their own transaction.
 * A comment's nested reply, author and file objects are flattened into prefixed columns by
 * bindComment, which the insert adapter uses for both single and list upserts. Deletes use
 * compiled statements that are acquired, bound, run and released on each call. Reads build a
 * pooled RoomSQLiteQuery, attach a CancellationSignal and hand the query to CommentLoader or
 * CommentsExistsCallable. The static converters map ReadStatus and TicketPriority to and from
 * their constant names.
 */
package com.elvino.math;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvino.math.data.model.main.chat.AutoSolutionTypeConverter;
import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.CommentType;
import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.SendStatus;
import com.elvino.math.data.model.main.chat.SendStatusConverter;
import com.elvino.math.data.model.main.chat.TicketPriority;

import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for the Comments table. Enum columns are stored as their exact constant names,
 * read back by the string converters below. It also serves Database.userDao() (CommentDao).
 */
public final class CommentDaoImpl implements CommentsDao, CommentDao {
   /**
    * Turns a comment type into the text stored in the type and reply_type columns.
    */
   public final CommentType.Converter commentTypeConverter = new CommentType.Converter();
   /**
    * Serializes the files list into the single files column.
    */
   public final Comment.FilesConverter filesConverter = new Comment.FilesConverter();
   /**
    * Every adapter, statement and query in this DAO runs against this database.
    */
   public final RoomDatabase __db;
   /** The same database under the names other callers use. */
   public final RoomDatabase db;
   public final RoomDatabase database;
   public final RoomDatabase roomDatabase;
   /**
    * Writes all 30 columns; a row that collides with an existing key is replaced, so inserting a
    * comment with an existing id overwrites it.
    */
   public final EntityInsertionAdapter<Comment> __insertAdapterOfInternalComment;
   /**
    * Deletes by id alone; no other column takes part.
    */
   public final EntityDeletionOrUpdateAdapter<Comment> __deleteAdapterOfInternalComment;
   private final SharedSQLiteStatement __preparedStmtOfSoftDelete;
   public final CommentsQuery __preparedStmtOfClearAllComments;
   /**
    * deleteCommentById acquires this statement and binds the comment id as its single argument.
    */
   public final CommentsQuery __preparedStmtOfClearCommentsByLocalConversationId;
   public final CommentsQuery __preparedStmtOfDeleteCommentById;

   /**
    * All four database fields are set to the same instance before the adapters and statements that
    * capture it are built.
    */
   public CommentDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.db = __db;
      this.database = __db;
      this.roomDatabase = __db;
      this.__insertAdapterOfInternalComment = new EntityInsertionAdapter<Comment>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Thirty placeholders, matched one to one by bindComment's indexes 1 to 30; adding a
            // column means changing both in step.
            return "INSERT OR REPLACE INTO `Comments` (`id`,`ticket_id`,`body`,`translatedBody`,`lang`,`created_at`,`is_solution`,`type`,`status`,`reply_id`,`ticket_priority`,`expert_id`,`files`,`is_outgoing`,`autoSolutionData`,`sendStatus`,`is_blur`,`message`,`reply_body`,`reply_author_name`,`reply_author_is_expert`,`reply_fileUrl`,`reply_type`,`reply_fileName`,`author_name`,`author_isExpert`,`author_img`,`filefileName`,`fileurl`,`fileisImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, Comment entity) {
            // Delegates so that single and list inserts bind identically.
            bindComment(statement, entity);
         }
      };
      this.__deleteAdapterOfInternalComment = new EntityDeletionOrUpdateAdapter<Comment>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            return "DELETE FROM `Comments` WHERE `id` = ?";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, Comment entity) {
            // Index 1 is the only placeholder in the delete query.
            statement.bindLong(1, entity.getId());
         }
      };
      // The ticket's comments that came from the server (as variant 3 of CommentsQuery picks
      // them); unsent and failed local ones stay.
      this.__preparedStmtOfSoftDelete = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // AND binds tighter than OR, so this removes rows whose sendStatus is the None name,
            // plus rows with the Send name that are not outgoing; outgoing Send rows and rows with
            // any other status are kept.
            return "DELETE FROM Comments WHERE ticket_id = ? AND (sendStatus = ? OR sendStatus = ? AND is_outgoing = 0)";
         }
      };
      // Each CommentsQuery is chosen by its variant number.
      this.__preparedStmtOfClearAllComments = new CommentsQuery(__db, 0);
      new CommentsQuery(__db, 1);
      this.__preparedStmtOfClearCommentsByLocalConversationId = new CommentsQuery(__db, 2);
      new CommentsQuery(__db, 3);
      this.__preparedStmtOfDeleteCommentById = new CommentsQuery(__db, 4);
   }

   /** Binds every column of the Comments table in the order of the insert statement. */
   private void bindComment(SupportSQLiteStatement statement, Comment entity) {
      // Indexes must follow the column order of the insert statement; a shift by one puts every
      // later value into the wrong column.
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getTicketId());
      bindText(statement, 3, entity.getBody());
      bindText(statement, 4, entity.getTranslatedBody());
      bindText(statement, 5, entity.getLang());
      statement.bindLong(6, entity.getCreatedAt());
      // Booleans are stored as 1 or 0.
      statement.bindLong(7, entity.isSolution() ? 1L : 0L);
      statement.bindString(8, commentTypeConverter.messageTypeToString(entity.getType()));
      // The read status fills the status column; a null status binds SQL NULL through bindText.
      bindText(statement, 9, readStatusToString(this, entity.getReadStatus()));
      // A null reply id binds NULL instead of being unboxed, which would throw.
      if (entity.getReplyId() == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, entity.getReplyId());
      }
      bindText(statement, 11, ticketPriorityToString(this, entity.getTicketPriority()));
      // expert_id takes the author id, with the same null handling as reply_id.
      if (entity.getAuthorId() == null) {
         statement.bindNull(12);
      } else {
         statement.bindLong(12, entity.getAuthorId());
      }
      // Columns bound with bindString directly get no null check here, unlike those passed through
      // bindText.
      statement.bindString(13, filesConverter.filesToString(entity.getFiles()));
      statement.bindLong(14, entity.isOutgoing() ? 1L : 0L);
      // A null result from the converter binds NULL.
      bindText(statement, 15, AutoSolutionTypeConverter.toGsonString(entity.getAutoSolutionData()));
      statement.bindString(16, SendStatusConverter.sendStatusToString(entity.getSendStatus()));
      statement.bindLong(17, entity.isBlur() ? 1L : 0L);
      statement.bindString(18, entity.getMessage());
      // The reply comment is flattened into columns 19 to 24; without a reply all six are NULL, so
      // a row never carries a partial reply.
      if (entity.getReplyComment() != null) {
         bindText(statement, 19, entity.getReplyComment().getBody());
         bindText(statement, 20, entity.getReplyComment().getAuthorName());
         statement.bindLong(21, entity.getReplyComment().isExpert() ? 1L : 0L);
         bindText(statement, 22, entity.getReplyComment().getFileUrl());
         statement.bindString(23, commentTypeConverter.messageTypeToString(entity.getReplyComment().getType()));
         bindText(statement, 24, entity.getReplyComment().getFileName());
      } else {
         for (int i = 19; i <= 24; i++) {
            statement.bindNull(i);
         }
      }
      // Author fields fill columns 25 to 27 the same way.
      if (entity.getAuthor() != null) {
         bindText(statement, 25, entity.getAuthor().getName());
         statement.bindLong(26, entity.getAuthor().isExpert() ? 1L : 0L);
         bindText(statement, 27, entity.getAuthor().getImg());
      } else {
         for (int i = 25; i <= 27; i++) {
            statement.bindNull(i);
         }
      }
      // The attached file fills columns 28 to 30; a missing file leaves all three NULL.
      if (entity.getFile() != null) {
         bindText(statement, 28, entity.getFile().getFileName());
         bindText(statement, 29, entity.getFile().getUrl());
         statement.bindLong(30, entity.getFile().isImage() ? 1L : 0L);
      } else {
         for (int i = 28; i <= 30; i++) {
            statement.bindNull(i);
         }
      }
   }

   /**
    * Keeps nullable text columns as SQL NULL instead of passing null to bindString.
    */
   private static void bindText(SupportSQLiteStatement statement, int index, String value) {
      if (value == null) {
         statement.bindNull(index);
      } else {
         statement.bindString(index, value);
      }
   }

   /**
    * If the insert throws, endTransaction runs without setTransactionSuccessful, so the write is
    * rolled back; the true flag also asks CoroutinesRoom for a transaction context.
    */
   public Object insertComment(final Comment comment, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> {
         __db.beginTransaction();
         try {
            __insertAdapterOfInternalComment.insert(comment);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            __db.endTransaction();
         }
      }, continuation);
   }

   /** Inserts the comments in one transaction, replacing rows with the same id. */
   public Object upsertComments(final List<Comment> comments, final Continuation<? super Unit> continuation) {
      // Success is marked only after every element is inserted, so an exception on any one rolls
      // back the whole list.
      return CoroutinesRoom.execute(this.__db, true, () -> {
         __db.beginTransaction();
         try {
            __insertAdapterOfInternalComment.insert(comments);
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            __db.endTransaction();
         }
      }, continuation);
   }

   /** userDao()'s write: the same as upsertComments. */
   public Object insertComments(final List<Comment> comments, final Continuation<? super Unit> continuation) {
      return upsertComments(comments, continuation);
   }

   /** Runs the "DELETE FROM Comments WHERE id=?" statement (CommentsQuery variant 2). */
   public Object deleteCommentById(final long id, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> {
         // The statement is bound before the transaction opens; the outer finally releases it even
         // when the delete throws, so later calls can acquire it again.
         SupportSQLiteStatement statement = __preparedStmtOfClearCommentsByLocalConversationId.acquire();
         statement.bindLong(1, id);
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
            __preparedStmtOfClearCommentsByLocalConversationId.release(statement);
         }
      }, continuation);
   }

   /**
    * Binds the ticket id, then the None and Send status names, in the order of the two OR clauses
    * in the shared statement.
    */
   public Object softDelete(final int ticketId, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, () -> {
         SupportSQLiteStatement statement = __preparedStmtOfSoftDelete.acquire();
         statement.bindLong(1, ticketId);
         statement.bindString(2, SendStatusConverter.sendStatusToString(SendStatus.None));
         statement.bindString(3, SendStatusConverter.sendStatusToString(SendStatus.Send));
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
            __preparedStmtOfSoftDelete.release(statement);
         }
      }, continuation);
   }

   /** The ticket's comments, newest first by created_at. */
   public Object getCommentsForTicket(final int ticketId, final Continuation<? super List<Comment>> continuation) {
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Comments WHERE ticket_id = ? ORDER BY created_at DESC", 1);
      statement.bindLong(1, ticketId);
      // The signal lets the read be stopped if the calling coroutine is cancelled.
      CancellationSignal signal = new CancellationSignal();
      // The false flag marks a read run outside a transaction; CommentLoader receives this DAO and
      // the bound query.
      return CoroutinesRoom.execute(this.__db, false, signal, new CommentLoader(this, statement), continuation);
   }

   /**
    * Builds one placeholder per id, so three ids give "SELECT * FROM Comments WHERE id IN (?,?,?)
    * ORDER BY created_at DESC", with the ids bound at indexes 1, 2 and 3 in list order.
    */
   public Object getCommentsByIds(final List ids, final Continuation continuation) {
      StringBuilder query = StringUtil.newStringBuilder();
      query.append("SELECT * FROM Comments WHERE id IN (");
      int count = ids.size();
      StringUtil.appendPlaceholders(query, count);
      query.append(")");
      query.append(" ORDER BY created_at DESC");
      String sql = query.toString();
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count + 0);
      int index = 1;

      // Each id is unboxed for bindLong, so a null element throws NullPointerException.
      for(Long id : (List<Long>) ids) {
         statement.bindLong(index, id);
         ++index;
      }

      CancellationSignal signal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new CommentLoader(this, statement), continuation);
   }

   public Object getAllCommentIds(final Continuation continuation) {
      // SQLite table names ignore case, so COMMENTS names the same table as Comments.
      String sql = "SELECT id FROM COMMENTS";
      TreeMap queryPool = RoomSQLiteQuery.queryPool;
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
      CancellationSignal signal = new CancellationSignal();
      // The query takes no arguments, so it is passed on without binding anything.
      return CoroutinesRoom.execute(this.__db, false, signal, new CommentsExistsCallable<List<Long>>(this, statement, 0), continuation);
   }

   /**
    * Returns the constant's name for the status column; null maps to null, which bindText writes
    * as NULL.
    */
   public static String readStatusToString(final CommentDaoImpl dao, final ReadStatus _value) {
      if (_value == null) {
         return null;
      } else {
         switch (_value) {
            case Read:
               return "Read";
            case Unread:
               return "Unread";
            default:
               // Reached only by a ReadStatus constant not listed above.
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
      }
   }

   /**
    * Exact, case-sensitive match: "read" or "READ" throws IllegalArgumentException, so the stored
    * text must be one of the two names written by readStatusToString.
    */
   public static ReadStatus stringToReadStatus(final CommentDaoImpl dao, final String _value) {
      if (_value == null) {
         return null;
      } else if (_value.equals("Unread")) {
         return ReadStatus.Unread;
      } else if (_value.equals("Read")) {
         return ReadStatus.Read;
      } else {
         throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
      }
   }

   /**
    * Same scheme as readStatusToString, used for the ticket_priority column.
    */
   public static String ticketPriorityToString(final CommentDaoImpl dao, final TicketPriority _value) {
      if (_value == null) {
         return null;
      } else {
         switch (_value) {
            case Normal:
               return "Normal";
            case High:
               return "High";
            default:
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
      }
   }

   /**
    * Inverse of ticketPriorityToString; any other text, including a different case, throws.
    */
   public static TicketPriority stringToTicketPriority(final CommentDaoImpl dao, final String _value) {
      if (_value == null) {
         return null;
      } else if (_value.equals("Normal")) {
         return TicketPriority.Normal;
      } else if (_value.equals("High")) {
         return TicketPriority.High;
      } else {
         throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(_value));
      }
   }

   /** Runs "DELETE FROM Comments". */
   @Override
   public Object clearComments(final Continuation<? super Unit> continuation) {
      // Compiles a fresh statement on every call and closes it in finally, rather than sharing one
      // as the delete methods do.
      return CoroutinesRoom.execute(this.__db, true, () -> {
         SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM Comments");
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
