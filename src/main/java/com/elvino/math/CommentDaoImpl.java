package com.elvino.math;

import android.os.CancellationSignal;

import com.elvino.math.data.model.main.chat.Comment;
import com.elvino.math.data.model.main.chat.CommentType;
import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.TicketPriority;

import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for the Comments table. Enum columns are stored as their exact constant names,
 * read back by the string converters below.
 */
public final class CommentDaoImpl implements CommentsDao {
   public final CommentType.Converter commentTypeConverter = new CommentType.Converter();
   public final Comment.FilesConverter filesConverter = new Comment.FilesConverter();
   public final ApiClient __db;
   public final CommentInsertAdapter __insertAdapterOfInternalComment;
   public final CommentDeleteAdapter __deleteAdapterOfInternalComment;
   public final CommentsQuery __preparedStmtOfClearAllComments;
   public final CommentsQuery __preparedStmtOfClearCommentsByLocalConversationId;
   public final CommentsQuery __preparedStmtOfDeleteCommentById;

   public CommentDaoImpl(final ApiClient __db) {
      this.__db = __db;
      this.__insertAdapterOfInternalComment = new CommentInsertAdapter(this, __db);
      this.__deleteAdapterOfInternalComment = new CommentDeleteAdapter(this, __db);
      this.__preparedStmtOfClearAllComments = new CommentsQuery(__db, 0);
      new CommentsQuery(__db, 1);
      this.__preparedStmtOfClearCommentsByLocalConversationId = new CommentsQuery(__db, 2);
      new CommentsQuery(__db, 3);
      this.__preparedStmtOfDeleteCommentById = new CommentsQuery(__db, 4);
   }

   public Object insertComment(final Comment comment, final Continuation continuation) {
      return RuntimeHelpers.execute(this.__db, new CommentInsertCallable(this, comment, 1), continuation);
   }

   public Object deleteCommentById(final long id, final SuspendContinuation continuation) {
      return RuntimeHelpers.execute(this.__db, new DeleteCommentCallable(this, id, 0), continuation);
   }

   /**
    * Builds one "?" per id, so the SQL text changes with the list size. Rows come back newest
    * first by created_at.
    */
   public Object getCommentsByIds(final List ids, final Continuation continuation) {
      StringBuilder query = ReflectionHelper.builderOf("SELECT * FROM Comments WHERE id IN (");
      int count = ids.size();
      AnalyticsLogger2.appendPlaceholders(count, query);
      query.append(")");
      query.append(" ORDER BY created_at DESC");
      String sql = query.toString();
      TreeMap queryPool = RoomSqlQuery.queryPool;
      // The argument count must equal the number of placeholders appended above.
      RoomSqlQuery statement = RoomSql.acquire(count + 0, sql);
      // SQLite bind indices are 1-based, so the first id goes to index 1.
      int index = 1;

      for(Long id : (List<Long>) ids) {
         statement.bindLong(index, id);
         ++index;
      }

      CancellationSignal signal = new CancellationSignal();
      return RuntimeHelpers.executeQuery(this.__db, false, signal, new CommentLoader(this, statement), continuation);
   }

   public Object getAllCommentIds(final Continuation continuation) {
      // SQLite table names ignore case, so COMMENTS names the same table as Comments.
      String sql = "SELECT id FROM COMMENTS";
      TreeMap queryPool = RoomSqlQuery.queryPool;
      RoomSqlQuery statement = RoomSql.acquire(0, sql);
      CancellationSignal signal = new CancellationSignal();
      return RuntimeHelpers.executeQuery(this.__db, false, signal, new CommentsExistsCallable(this, statement, 0), continuation);
   }

   /**
    * Null maps to null. The returned text must match what stringToReadStatus accepts, or stored
    * rows cannot be read back.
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
               throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
      }
   }

   /**
    * Matching is exact and case-sensitive. Any other non-null text, such as "read", throws
    * IllegalArgumentException.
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
    * Null maps to null. Renaming a constant breaks rows already stored under the old name.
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
    * Exact, case-sensitive match. Unknown text throws rather than falling back to a default.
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
}
