/*
 * Runs one prepared Room query against the dao's database and turns the cursor rows into knowledge
 * objects, with kind choosing the result shape. call dispatches as follows: kind 0 gives a list
 * with child counts, kinds 1 to 3 give a map built by collectGroupedKnowledge, kind 4 gives a
 * Boolean from the first column, and any other kind gives one entry or null. Every path except
 * kind 4 follows the same pattern: open a transaction, collect the distinct ids, let attachFiles
 * fill per-id file lists, rewind, then build entities row by row. Kind 4 releases the query in
 * finalize, while the other paths release it right after closing the cursor.
 */
package com.elvino.math;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.elvino.math.data.model.main.knowledge.KnowledgeEntity;
import com.elvino.math.data.model.main.knowledge.KnowledgeWithChildCount;
import com.elvino.math.data.model.main.knowledge.KnowledgeWithFiles;
import com.elvino.math.data.model.main.knowledge.ParentTitleHolderEntity;
import com.elvino.math.data.model.main.knowledge.QuizAnswerEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class KnowledgeQueryTask implements Callable {

    /**
     * Supplies both the database the query runs on and attachFiles, which fills the per-id lists.
     */
    public final DatabaseDao_Impl dao;
    public final RoomSQLiteQuery query;
    /**
     * Read by call, collectGroupedKnowledge and finalize, so one value decides both the result
     * shape and when the query is released.
     */
    public final int kind;

    /**
     * Only stores its arguments; no database work happens until call.
     */
    public KnowledgeQueryTask(DatabaseDao_Impl dao, RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = dao;
        this.query = roomSqlQuery;
    }

    /**
     * Returns a LinkedHashMap keyed by KnowledgeWithFiles, so keys keep cursor order and rows
     * whose keys compare equal share one child list. Kind 1 children are ParentTitleHolderEntity
     * values from parent_title. Kind 2 and any other value, including 3 from call, build
     * QuizAnswerEntity children from answer and is_correct. Example: three rows for one entry, two
     * of them with an answer, give one key holding two answers.
     */
    public final LinkedHashMap collectGroupedKnowledge() {
        KnowledgeWithFiles knowledgeWithFiles;
        switch (this.kind) {
            case 1:
                RoomDatabase apiClient = this.dao.database;
                // setTransactionSuccessful is reached only after every row is read. If anything
                // throws first, endTransaction in the outer finally ends the transaction without
                // marking it successful, and SQLite rolls it back.
                apiClient.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(apiClient, this.query, true, null);
                    try {
                        // getColumnIndexOrThrow fails as soon as the query lacks one of these
                        // columns, before any row is read.
                        int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                        int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parent_id");
                        int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "body");
                        int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_answer");
                        int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_favorite");
                        int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "list_index");
                        ArrayMap fileMap = new ArrayMap();
                        // The first pass stores each distinct id once, with an empty list; the
                        // null check skips repeats. For example, ids a, a, b give the keys a and
                        // b.
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(columnIndex);
                            if (((ArrayList) fileMap.get(string)) == null) {
                                fileMap.put(string, new ArrayList());
                            }
                        }
                        // The first pass leaves the cursor past the last row. Moving back to -1
                        // lets the next loop's moveToNext start at row 0 again, and without this
                        // the building loop would see no rows.
                        cursorQuery.moveToPosition(-1);
                        DatabaseDao_Impl databaseDao = this.dao;
                        // attachFiles gets the id map before any entity is built, so the lists
                        // looked up per row below are whatever it leaves in them.
                        databaseDao.attachFiles(fileMap);
                        int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parent_title");
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        while (cursorQuery.moveToNext()) {
                            String string2 = null;
                            String string3 = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                            String string4 = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string5 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            String string6 = cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4);
                            // Flag columns become booleans by comparing the stored integer with 0.
                            boolean z = cursorQuery.getInt(columnIndex5) != 0;
                            boolean z2 = cursorQuery.getInt(columnIndex6) != 0;
                            int i = cursorQuery.getInt(columnIndex7);
                            KnowledgeEntity knowledgeEntity = new KnowledgeEntity(string3, string4, string5, string6, z, z2, i);
                            ArrayList arrayList = (ArrayList) fileMap.get(cursorQuery.getString(columnIndex));
                            ArrayList arrayList2 = arrayList;
                            // An id with no list in the map gets a fresh empty list, so an entity
                            // is never paired with a null file list.
                            if (arrayList == null) {
                                arrayList2 = new ArrayList();
                            }
                            knowledgeWithFiles = new KnowledgeWithFiles(knowledgeEntity, arrayList2);
                            List list = (List) linkedHashMap.get(knowledgeWithFiles);
                            List arrayList3 = list;
                            // The key is inserted before the child check, so an entry whose rows
                            // carry no child still appears, with an empty list.
                            if (list == null) {
                                arrayList3 = new ArrayList();
                                linkedHashMap.put(knowledgeWithFiles, arrayList3);
                            }
                            // A child is added only when parent_title is not NULL. A row without
                            // one still contributes its key through the step above.
                            if (!cursorQuery.isNull(columnIndex8)) {
                                if (!cursorQuery.isNull(columnIndex8)) {
                                    string2 = cursorQuery.getString(columnIndex8);
                                }
                                arrayList3.add(new ParentTitleHolderEntity(string2));
                            }
                        }
                        apiClient.setTransactionSuccessful();
                        return linkedHashMap;
                    } finally {
                        cursorQuery.close();
                        this.query.release();
                    }
                } finally {
                    apiClient.endTransaction();
                }
            case 2:
                RoomDatabase apiClient2 = this.dao.database;
                apiClient2.beginTransaction();
                try {
                    Cursor cursorQuery2 = DBUtil.query(apiClient2, this.query, true, null);
                    try {
                        int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                        int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "title");
                        int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "parent_id");
                        int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "body");
                        int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_answer");
                        int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_favorite");
                        int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "list_index");
                        ArrayMap fileMap2 = new ArrayMap();
                        while (cursorQuery2.moveToNext()) {
                            String string7 = cursorQuery2.getString(columnIndex9);
                            if (((ArrayList) fileMap2.get(string7)) == null) {
                                fileMap2.put(string7, new ArrayList());
                            }
                        }
                        cursorQuery2.moveToPosition(-1);
                        DatabaseDao_Impl databaseDao2 = this.dao;
                        databaseDao2.attachFiles(fileMap2);
                        // These columns are looked up after attachFiles; they hold the per-row
                        // answer data that becomes the children.
                        int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "answer");
                        int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "is_correct");
                        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                        while (cursorQuery2.moveToNext()) {
                            String string9 = cursorQuery2.isNull(columnIndex9) ? null : cursorQuery2.getString(columnIndex9);
                            String string10 = cursorQuery2.isNull(columnIndex10) ? null : cursorQuery2.getString(columnIndex10);
                            String string11 = cursorQuery2.isNull(columnIndex11) ? null : cursorQuery2.getString(columnIndex11);
                            String string12 = cursorQuery2.isNull(columnIndex12) ? null : cursorQuery2.getString(columnIndex12);
                            boolean z3 = cursorQuery2.getInt(columnIndex13) != 0;
                            boolean z4 = cursorQuery2.getInt(columnIndex14) != 0;
                            int i2 = cursorQuery2.getInt(columnIndex15);
                            KnowledgeEntity knowledgeEntity2 = new KnowledgeEntity(string9, string10, string11, string12, z3, z4, i2);
                            ArrayList arrayList4 = (ArrayList) fileMap2.get(cursorQuery2.getString(columnIndex9));
                            ArrayList arrayList5 = arrayList4;
                            if (arrayList4 == null) {
                                arrayList5 = new ArrayList();
                            }
                            knowledgeWithFiles = new KnowledgeWithFiles(knowledgeEntity2, arrayList5);
                            List list2 = (List) linkedHashMap2.get(knowledgeWithFiles);
                            List arrayList6 = list2;
                            if (list2 == null) {
                                arrayList6 = new ArrayList();
                                linkedHashMap2.put(knowledgeWithFiles, arrayList6);
                            }
                            // A child is added when either answer column is non-NULL. A row where
                            // both are NULL adds nothing, while a NULL answer with a set
                            // is_correct still yields an answer whose text is null.
                            if (!cursorQuery2.isNull(columnIndex16) || !cursorQuery2.isNull(columnIndex17)) {
                                String string13 = cursorQuery2.isNull(columnIndex16) ? null : cursorQuery2.getString(columnIndex16);
                                boolean z5 = cursorQuery2.getInt(columnIndex17) != 0;
                                QuizAnswerEntity quizAnswerEntity = new QuizAnswerEntity(string13, z5);
                                arrayList6.add(quizAnswerEntity);
                            }
                        }
                        apiClient2.setTransactionSuccessful();
                        return linkedHashMap2;
                    } finally {
                        cursorQuery2.close();
                        this.query.release();
                    }
                } finally {
                    apiClient2.endTransaction();
                }
            // Reached by kind 3 from call. It builds the same answer-grouped map as kind 2.
            default:
                RoomDatabase apiClient4 = this.dao.database;
                apiClient4.beginTransaction();
                try {
                    Cursor cursorQuery4 = DBUtil.query(apiClient4, this.query, true, null);
                    try {
                        int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "id");
                        int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "title");
                        int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "parent_id");
                        int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "body");
                        int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "is_answer");
                        int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "is_favorite");
                        int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "list_index");
                        ArrayMap fileMap4 = new ArrayMap();
                        while (cursorQuery4.moveToNext()) {
                            String string21 = cursorQuery4.getString(columnIndex27);
                            if (((ArrayList) fileMap4.get(string21)) == null) {
                                fileMap4.put(string21, new ArrayList());
                            }
                        }
                        cursorQuery4.moveToPosition(-1);
                        DatabaseDao_Impl databaseDao4 = this.dao;
                        databaseDao4.attachFiles(fileMap4);
                        int columnIndex34 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "answer");
                        int columnIndex35 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "is_correct");
                        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                        while (cursorQuery4.moveToNext()) {
                            String string23 = cursorQuery4.isNull(columnIndex27) ? null : cursorQuery4.getString(columnIndex27);
                            String string24 = cursorQuery4.isNull(columnIndex28) ? null : cursorQuery4.getString(columnIndex28);
                            // Text columns map SQL NULL to a Java null, so every string field of
                            // the entity may be null.
                            String string25 = cursorQuery4.isNull(columnIndex29) ? null : cursorQuery4.getString(columnIndex29);
                            String string26 = cursorQuery4.isNull(columnIndex30) ? null : cursorQuery4.getString(columnIndex30);
                            boolean z9 = cursorQuery4.getInt(columnIndex31) != 0;
                            boolean z10 = cursorQuery4.getInt(columnIndex32) != 0;
                            int i4 = cursorQuery4.getInt(columnIndex33);
                            KnowledgeEntity knowledgeEntity4 = new KnowledgeEntity(string23, string24, string25, string26, z9, z10, i4);
                            ArrayList arrayList10 = (ArrayList) fileMap4.get(cursorQuery4.getString(columnIndex27));
                            ArrayList arrayList11 = arrayList10;
                            if (arrayList10 == null) {
                                arrayList11 = new ArrayList();
                            }
                            knowledgeWithFiles = new KnowledgeWithFiles(knowledgeEntity4, arrayList11);
                            List list4 = (List) linkedHashMap4.get(knowledgeWithFiles);
                            List arrayList12 = list4;
                            if (list4 == null) {
                                arrayList12 = new ArrayList();
                                linkedHashMap4.put(knowledgeWithFiles, arrayList12);
                            }
                            if (!cursorQuery4.isNull(columnIndex34) || !cursorQuery4.isNull(columnIndex35)) {
                                String string27 = cursorQuery4.isNull(columnIndex34) ? null : cursorQuery4.getString(columnIndex34);
                                boolean z11 = cursorQuery4.getInt(columnIndex35) != 0;
                                QuizAnswerEntity quizAnswerEntity3 = new QuizAnswerEntity(string27, z11);
                                arrayList12.add(quizAnswerEntity3);
                            }
                        }
                        apiClient4.setTransactionSuccessful();
                        return linkedHashMap4;
                    } finally {
                        cursorQuery4.close();
                        this.query.release();
                    }
                } finally {
                    apiClient4.endTransaction();
                }
        }
    }

    /**
     * Dispatches on kind. Kinds 1, 2 and 3 share collectGroupedKnowledge, and the other kinds are
     * handled inline.
     */
    @Override
    public final Object call() {
        KnowledgeWithFiles knowledgeWithFiles;
        switch (this.kind) {
            case 0:
                RoomDatabase apiClient = this.dao.database;
                apiClient.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(apiClient, this.query, true, null);
                    try {
                        int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                        int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "title");
                        int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parent_id");
                        int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "body");
                        int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_answer");
                        int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_favorite");
                        int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "list_index");
                        // child_count is resolved with the other columns, so a query without it
                        // fails before any file lookup.
                        int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "child_count");
                        ArrayMap fileMap = new ArrayMap();
                        while (cursorQuery.moveToNext()) {
                            String string = cursorQuery.getString(columnIndex);
                            if (((ArrayList) fileMap.get(string)) == null) {
                                fileMap.put(string, new ArrayList());
                            }
                        }
                        cursorQuery.moveToPosition(-1);
                        DatabaseDao_Impl databaseDao = this.dao;
                        databaseDao.attachFiles(fileMap);
                        // Presized to the row count, because this path adds exactly one element
                        // per row with no grouping, so repeated entries are kept.
                        ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                        while (cursorQuery.moveToNext()) {
                            // The count comes straight from the row and is stored beside the entry
                            // without being checked.
                            int i = cursorQuery.getInt(columnIndex8);
                            String string2 = null;
                            String string3 = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                            String string4 = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                            String string5 = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                            if (!cursorQuery.isNull(columnIndex4)) {
                                string2 = cursorQuery.getString(columnIndex4);
                            }
                            KnowledgeEntity knowledgeEntity = new KnowledgeEntity(string3, string4, string5, string2, cursorQuery.getInt(columnIndex5) != 0, cursorQuery.getInt(columnIndex6) != 0, cursorQuery.getInt(columnIndex7));
                            ArrayList arrayList2 = (ArrayList) fileMap.get(cursorQuery.getString(columnIndex));
                            ArrayList arrayList3 = arrayList2;
                            if (arrayList2 == null) {
                                arrayList3 = new ArrayList();
                            }
                            KnowledgeWithFiles knowledgeWithFiles2 = new KnowledgeWithFiles(knowledgeEntity, arrayList3);
                            arrayList.add(new KnowledgeWithChildCount(knowledgeWithFiles2, i));
                        }
                        apiClient.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursorQuery.close();
                        this.query.release();
                    }
                } finally {
                    apiClient.endTransaction();
                }
            case 1:
                return collectGroupedKnowledge();
            case 2:
                return collectGroupedKnowledge();
            case 3:
                return collectGroupedKnowledge();
            case 4:
                // Kind 4 opens no transaction and reads no named columns; only the first column of
                // the first row matters.
                Cursor cursorQuery2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Example: a first row holding 1 gives TRUE, one holding 0 gives FALSE, and no
                    // rows also give FALSE.
                    return cursorQuery2.moveToFirst() ? Boolean.valueOf(cursorQuery2.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursorQuery2.close();
                }
            // Any kind above 4, or below 0, returns at most one entry.
            default:
                RoomDatabase apiClient2 = this.dao.database;
                apiClient2.beginTransaction();
                try {
                    Cursor cursorQuery3 = DBUtil.query(apiClient2, this.query, true, null);
                    try {
                        int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "id");
                        int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "title");
                        int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "parent_id");
                        int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "body");
                        int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "is_answer");
                        int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "is_favorite");
                        int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursorQuery3, "list_index");
                        ArrayMap fileMap2 = new ArrayMap();
                        while (cursorQuery3.moveToNext()) {
                            String string6 = cursorQuery3.getString(columnIndex9);
                            if (((ArrayList) fileMap2.get(string6)) == null) {
                                fileMap2.put(string6, new ArrayList());
                            }
                        }
                        cursorQuery3.moveToPosition(-1);
                        DatabaseDao_Impl databaseDao2 = this.dao;
                        databaseDao2.attachFiles(fileMap2);
                        // Only the first row becomes an entry, though every row's id was passed to
                        // attachFiles. With no rows the result is null and the transaction is
                        // still marked successful.
                        if (cursorQuery3.moveToFirst()) {
                            String string7 = null;
                            String string8 = cursorQuery3.isNull(columnIndex9) ? null : cursorQuery3.getString(columnIndex9);
                            String string9 = cursorQuery3.isNull(columnIndex10) ? null : cursorQuery3.getString(columnIndex10);
                            String string10 = cursorQuery3.isNull(columnIndex11) ? null : cursorQuery3.getString(columnIndex11);
                            if (!cursorQuery3.isNull(columnIndex12)) {
                                string7 = cursorQuery3.getString(columnIndex12);
                            }
                            KnowledgeEntity knowledgeEntity2 = new KnowledgeEntity(string8, string9, string10, string7, cursorQuery3.getInt(columnIndex13) != 0, cursorQuery3.getInt(columnIndex14) != 0, cursorQuery3.getInt(columnIndex15));
                            ArrayList arrayList4 = (ArrayList) fileMap2.get(cursorQuery3.getString(columnIndex9));
                            ArrayList arrayList5 = arrayList4;
                            if (arrayList4 == null) {
                                arrayList5 = new ArrayList();
                            }
                            knowledgeWithFiles = new KnowledgeWithFiles(knowledgeEntity2, arrayList5);
                        } else {
                            knowledgeWithFiles = null;
                        }

                        // Marked successful on both the found and the not-found branch, so an
                        // empty result does not roll back.
                        apiClient2.setTransactionSuccessful();
                        return knowledgeWithFiles;
                    } finally {
                        cursorQuery3.close();
                        this.query.release();
                    }
                } finally {
                    apiClient2.endTransaction();
                }
        }
    }

    /**
     * Kind 4 releases its query here because its call path closes only the cursor. Other kinds
     * defer to the inherited finalize, since call has already released their query.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 4:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

}
