/*
 * Runs one of many small jobs as a Callable, picked by the kind field: a plain Runnable, a
 * loader's background load, database queries and writes, a single-integer read, or an ML Kit
 * detection. target holds the object the job works on, such as a DAO, loader task or detection
 * input, and payload holds its argument. call() dispatches on kind, sending kinds 2 and 10 to
 * queryItems and the write kinds 3–6, 9 and 11–15 to runDatabaseWrite, and running the others
 * inline. The queries of kinds 2 and 16 are released in finalize, while kind 10 releases its own
 * right after reading.
 */
package com.elvino.math;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Binder;

import com.elvino.math.data.model.common.analylics.AnalyticsEntity;
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity;
import com.elvino.math.data.model.main.billing.PurchaseInfo;
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity;
import com.elvino.math.data.model.main.ticket.TicketEntity;
import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallableTask2 implements Callable {
    /**
     * Selects the job in call(); any value outside 0–16 falls to the detection branch, and a kind
     * paired with the wrong target or payload type fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final and left null by the LoaderTask constructor; depending on kind it holds a query,
     * an entity, an entity list or array, a Runnable, a string or the vision base.
     */
    public Object payload;

    /**
     * Callers must match kind to the types the chosen branch casts to, for example kind 7 needs a
     * DatabaseDao3 target and a PurchaseInfo payload.
     */
    public CallableTask2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 1 needs only the task, since call() reads the loader from it and never reads payload.
     */
    public CallableTask2(LoaderTask task) {
        this.kind = 1;
        this.target = task;
    }

    /**
     * Arguments are stored crosswise, the vision base into payload and the input into target,
     * which is how the default branch of call() reads them back.
     */
    public CallableTask2(MobileVisionBase visionBase, DetectionInput input) {
        this.kind = 17;
        this.payload = visionBase;
        this.target = input;
    }

    /**
     * Called only for kinds 2 and 10; kind 2 builds work rows that each carry two related lists,
     * and any other kind reads purchase rows.
     */
    public final ArrayList queryItems() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // The main query and both relation loads run in one transaction so they read the same
            // database state; the outer finally ends the transaction even when reading throws.
            case 2:
                RoomSqlQuery workQuery = (RoomSqlQuery) this.payload;
                WorkInfoDao workDao = (WorkInfoDao) obj;
                Object db1 = workDao.database;
                Object db2 = workDao.database;
                ((ApiClient) db1).beginTransaction();
                try {
                    Cursor workCursor = DatabaseQueryRunner.query((ApiClient) workDao.database, workQuery, true);
                    try {
                        RelationMap primaryLists = new RelationMap();
                        RelationMap secondaryLists = new RelationMap();
                        // First pass: prepare an empty list per row key for both relations
                        while (workCursor.moveToNext()) {
                            // Both maps are keyed by column 0, and because get runs before put, a
                            // key repeated across rows keeps one shared list.
                            String string = workCursor.getString(0);
                            ArrayList arrayList = (ArrayList) primaryLists.get(string);
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                primaryLists.put(string, arrayList);
                            }
                            String string2 = workCursor.getString(0);
                            ArrayList arrayList2 = (ArrayList) secondaryLists.get(string2);
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList();
                                secondaryLists.put(string2, arrayList2);
                            }
                        }
                        // Rewinds to before the first row so the second loop visits every row
                        // again from the start.
                        workCursor.moveToPosition(-1);
                        // The DAO receives maps that already hold one empty list per id, so the
                        // rows built below see whatever it adds to those lists.
                        workDao.loadPrimaryRelations(primaryLists);
                        workDao.loadSecondaryRelations(secondaryLists);
                        ArrayList arrayList3 = new ArrayList(workCursor.getCount());
                        while (workCursor.moveToNext()) {
                            // A NULL in column 0 becomes a null id on the row instead of being
                            // converted.
                            String string3 = workCursor.isNull(0) ? null : workCursor.getString(0);
                            ArrayList arrayList4 = (ArrayList) primaryLists.get(workCursor.getString(0));
                            // Falls back to a fresh empty list, so no row carries a null relation
                            // list.
                            if (arrayList4 == null) {
                                arrayList4 = new ArrayList();
                            }
                            ArrayList arrayList5 = (ArrayList) secondaryLists.get(workCursor.getString(0));
                            if (arrayList5 == null) {
                                arrayList5 = new ArrayList();
                            }
                            // Column layout: 0 is the id, 1 a state code turned into a state by
                            // stateFromInt, 2 an optional blob decoded by WorkData.fromBytes (a
                            // NULL blob is passed as null), and 3 and 4 plain ints.
                            arrayList3.add(new WorkInfoRow(string3, FlowLifecycleExtensions.stateFromInt(workCursor.getInt(1)), WorkData.fromBytes(workCursor.isNull(2) ? null : workCursor.getBlob(2)), workCursor.getInt(3), workCursor.getInt(4), arrayList4, arrayList5));
                        }
                        ((ApiClient) workDao.database).setTransactionSuccessful();
                        // The list is returned only after the transaction is marked successful;
                        // the inner finally closes the cursor before the outer one ends the
                        // transaction.
                        return arrayList3;
                    } finally {
                        workCursor.close();
                    }
                } finally {
                    ((ApiClient) db2).endTransaction();
                }
            default:
                // Purchase read for kind 10: it opens no transaction and releases the query here
                // rather than in finalize.
                RoomSqlQuery purchaseQuery = (RoomSqlQuery) this.payload;
                Cursor purchaseCursor = DatabaseQueryRunner.query(((DatabaseDao3) obj).database, purchaseQuery, false);
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row.
                    int uuidColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "uuid");
                    int orderIdColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "order_id");
                    int jsonDataColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "json_data");
                    int tokenColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "token");
                    int registeredColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "registered");
                    int signatureColumn = CursorColumns.columnIndexOrThrow(purchaseCursor, "signature");
                    ArrayList arrayList7 = new ArrayList(purchaseCursor.getCount());
                    while (purchaseCursor.moveToNext()) {
                        PurchaseInfo purchaseInfo = new PurchaseInfo();
                        purchaseInfo.setUuid(purchaseCursor.isNull(uuidColumn) ? null : purchaseCursor.getString(uuidColumn));
                        purchaseInfo.setOrderId(purchaseCursor.isNull(orderIdColumn) ? null : purchaseCursor.getString(orderIdColumn));
                        purchaseInfo.setJsonData(purchaseCursor.isNull(jsonDataColumn) ? null : purchaseCursor.getString(jsonDataColumn));
                        purchaseInfo.setToken(purchaseCursor.isNull(tokenColumn) ? null : purchaseCursor.getString(tokenColumn));
                        // registered is read as a plain int with no null check, while the other
                        // five columns become null when the stored value is NULL.
                        purchaseInfo.setRegistered(purchaseCursor.getInt(registeredColumn));
                        purchaseInfo.setSignature(purchaseCursor.isNull(signatureColumn) ? null : purchaseCursor.getString(signatureColumn));
                        arrayList7.add(purchaseInfo);
                    }
                    return arrayList7;
                } finally {
                    // The cursor is closed and the query released even when mapping a row throws.
                    purchaseCursor.close();
                    purchaseQuery.release();
                }
        }
    }

    /**
     * Every branch follows the same order: begin a transaction, write, mark it successful, then
     * end it in finally, so a throw ends the transaction without the success mark. Returns Unit.
     * Any kind not listed, in practice 15, treats target as a TicketConverterImpl.
     */
    public final Unit runDatabaseWrite() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                // Kind 3: inserts one analytics entity.
                AnalyticsDao dao = (AnalyticsDao) obj;
                ApiClient db1 = dao.database;
                ApiClient db2 = dao.database;
                db1.beginTransaction();
                try {
                    ((AnalyticsDao) this.target).entityAdapter.insert((AnalyticsEntity) this.payload);
                    ((AnalyticsDao) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            case 4:
                AnalyticsDao dao2 = (AnalyticsDao) obj;
                ApiClient db3 = dao2.database;
                ApiClient db4 = dao2.database;
                db3.beginTransaction();
                try {
                    // Kind 4: batch insert through one statement acquired for the whole list.
                    BatchInsertAdapter batchAdapter = ((AnalyticsDao) this.target).batchAdapter;
                    Iterable entities = (List) this.payload;
                    batchAdapter.getClass();
                    Intrinsics.F(entities, "entities");
                    BoundStatement batchStatement = batchAdapter.acquire();
                    try {
                        // One statement is reused for every entity of the batch
                        for (Object entity : entities) {
                            batchAdapter.bind(batchStatement, entity);
                            batchStatement.execute();
                        }
                    } finally {
                        // The statement is handed back even if one execute throws, and that throw
                        // then ends the transaction without the success mark.
                        batchAdapter.release(batchStatement);
                    }
                    ((AnalyticsDao) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db4.endTransaction();
                }
            case 5:
                // Kind 5: updates one existing chat message.
                AIChatMessageStore store = (AIChatMessageStore) obj;
                ApiClient db5 = store.database;
                ApiClient db6 = store.database;
                db5.beginTransaction();
                try {
                    ((AIChatMessageStore) this.target).entityAdapter.update((AIChatMessageEntity) this.payload);
                    ((AIChatMessageStore) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db6.endTransaction();
                }
            case 6:
                AIChatMessageStore store2 = (AIChatMessageStore) obj;
                ApiClient db7 = store2.database;
                ApiClient db8 = store2.database;
                db7.beginTransaction();
                try {
                    // Kind 6: upserts an array of messages inside a single transaction.
                    MessageFlowSource messageUpsert = ((AIChatMessageStore) this.target).upsertAdapter;
                    AIChatMessageEntity[] messages = (AIChatMessageEntity[]) this.payload;
                    messageUpsert.getClass();
                    Intrinsics.F(messages, "entities");
                    // Insert each message, falling back to an update on a constraint conflict
                    for (AIChatMessageEntity message : messages) {
                        try {
                            ((EntityAdapter) messageUpsert.insertAdapter).insert(message);
                        } catch (SQLiteConstraintException e) {
                            // The constraint error passes through verifyConstraint before the
                            // update; if that call throws, the loop stops and the transaction ends
                            // without the success mark.
                            MessageFlowSource.verifyConstraint(e);
                            ((EntityAdapter) messageUpsert.updateAdapter).update(message);
                        }
                    }
                    ((AIChatMessageStore) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db8.endTransaction();
                }
            case 9:
                // Kind 9: runs a shared one-parameter statement with the payload string bound at
                // index 1.
                DatabaseDao3 dao3 = (DatabaseDao3) obj;
                SharedStatement statement1 = dao3.statement;
                SharedStatement statement2 = dao3.statement;
                BoundStatement c = statement1.acquire();
                String string = (String) this.payload;
                // A null payload is bound as SQL NULL instead of being passed to bindString.
                if (string == null) {
                    c.bindNull(1);
                } else {
                    c.bindString(1, string);
                }
                ApiClient db9 = dao3.database;
                db9.beginTransaction();
                try {
                    c.execute();
                    ((DatabaseDao3) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the statement goes back to its shared holder.
                    db9.endTransaction();
                    statement2.release(c);
                }
            case 11:
                // Kind 11: inserts a list of expert entities.
                DatabaseDao2 dao22 = (DatabaseDao2) obj;
                ApiClient db10 = dao22.database;
                ApiClient db11 = dao22.database;
                db10.beginTransaction();
                try {
                    ((DatabaseDao2) this.target).entityAdapter.insertAll((List) this.payload);
                    ((DatabaseDao2) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db11.endTransaction();
                }
            case 12:
                DatabaseDao2 dao23 = (DatabaseDao2) obj;
                ApiClient db12 = dao23.database;
                ApiClient db13 = dao23.database;
                db12.beginTransaction();
                try {
                    // Kind 12: upserts one expert, inserting first and updating on a constraint
                    // conflict.
                    MessageFlowSource expertUpsert = ((DatabaseDao2) this.target).upsertAdapter;
                    ExpertInfoEntity expertInfoEntity = (ExpertInfoEntity) this.payload;
                    expertUpsert.getClass();
                    try {
                        ((EntityAdapter) expertUpsert.insertAdapter).insert(expertInfoEntity);
                    } catch (SQLiteConstraintException e) {
                        MessageFlowSource.verifyConstraint(e);
                        ((EntityAdapter) expertUpsert.updateAdapter).update(expertInfoEntity);
                    }
                    ((DatabaseDao2) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db13.endTransaction();
                }
            case 13:
                // Kind 13: the same statement pattern as kind 9, on a DatabaseDao.
                DatabaseDao dao4 = (DatabaseDao) obj;
                SharedStatement statement3 = dao4.statement;
                SharedStatement statement4 = dao4.statement;
                BoundStatement c2 = statement3.acquire();
                String string2 = (String) this.payload;
                if (string2 == null) {
                    c2.bindNull(1);
                } else {
                    c2.bindString(1, string2);
                }
                ApiClient db14 = dao4.database;
                db14.beginTransaction();
                try {
                    c2.execute();
                    ((DatabaseDao) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db14.endTransaction();
                    statement4.release(c2);
                }
            case 14:
                // Kind 14: inserts a list of tickets.
                TicketConverterImpl ticketDao = (TicketConverterImpl) obj;
                ApiClient db15 = ticketDao.database;
                ApiClient db16 = ticketDao.database;
                db15.beginTransaction();
                try {
                    ((TicketConverterImpl) this.target).entityAdapter.insertAll((List) this.payload);
                    ((TicketConverterImpl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db16.endTransaction();
                }
            default:
                // Kind 15: upserts one ticket, inserting first and updating on a constraint
                // conflict.
                TicketConverterImpl ticketDao2 = (TicketConverterImpl) obj;
                ApiClient db17 = ticketDao2.database;
                ApiClient db18 = ticketDao2.database;
                db17.beginTransaction();
                try {
                    MessageFlowSource ticketUpsert = ((TicketConverterImpl) this.target).upsertAdapter;
                    TicketEntity ticketEntity = (TicketEntity) this.payload;
                    ticketUpsert.getClass();
                    try {
                        ((EntityAdapter) ticketUpsert.insertAdapter).insert(ticketEntity);
                    } catch (SQLiteConstraintException e2) {
                        MessageFlowSource.verifyConstraint(e2);
                        ((EntityAdapter) ticketUpsert.updateAdapter).update(ticketEntity);
                    }
                    ((TicketConverterImpl) this.target).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db18.endTransaction();
                }
        }
    }

    /**
     * The result type depends on the branch: null, the loader result, a list, Unit, a row id, an
     * id array, an Integer or a detection result.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() throws ErrorCodeException2 {
        int i = this.kind;
        // Starts as null and becomes the loader result in kind 1 and the read value in kind 16.
        Object obj = null;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Runnable) this.payload).run();
                return null;
            case 1:
                LoaderTask task = (LoaderTask) obj2;
                // Kind 1: marks the task as invoked before any work, so the flag is set even if
                // the load throws.
                task.invoked.set(true);
                try {
                    // Priority 10 is Android's background thread priority, which lowers this
                    // worker below the UI thread.
                    android.os.Process.setThreadPriority(10);
                    LoaderTask sameTask = (LoaderTask) obj2;
                    sameTask.getClass();
                    obj = sameTask.loader.onLoadInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable th) {
                    // On failure the failed flag is set and obj is still posted (null when
                    // onLoadInBackground itself threw) before the error is rethrown.
                    try {
                        ((LoaderTask) obj2).failed.set(true);
                        throw th;
                    } finally {
                        task.postResult(obj);
                    }
                }
                // On the normal path the result is both posted to the task and returned.
                task.postResult(obj);
                return obj;
            case 2:
                return queryItems();
            case 3:
                return runDatabaseWrite();
            case 4:
                return runDatabaseWrite();
            case 5:
                return runDatabaseWrite();
            case 6:
                return runDatabaseWrite();
            case 7:
                // Kind 7: inserts one purchase and returns its new row id as a Long.
                ApiClient purchaseDb = ((DatabaseDao3) obj2).database;
                purchaseDb.beginTransaction();
                try {
                    long n = ((DatabaseDao3) obj2).entityAdapter.insertAndGetId((PurchaseInfo) this.payload);
                    ((DatabaseDao3) obj2).database.setTransactionSuccessful();
                    return Long.valueOf(n);
                } finally {
                    purchaseDb.endTransaction();
                }
            case 8:
                // Kind 8: inserts a list of purchases and returns the id array from
                // insertAllAndGetIds.
                ApiClient purchasesDb = ((DatabaseDao3) obj2).database;
                purchasesDb.beginTransaction();
                try {
                    Long[] ids = ((DatabaseDao3) obj2).entityAdapter.insertAllAndGetIds((List) this.payload);
                    ((DatabaseDao3) obj2).database.setTransactionSuccessful();
                    return ids;
                } finally {
                    purchasesDb.endTransaction();
                }
            case 9:
                return runDatabaseWrite();
            case 10:
                return queryItems();
            case 11:
                return runDatabaseWrite();
            case 12:
                return runDatabaseWrite();
            case 13:
                return runDatabaseWrite();
            case 14:
                return runDatabaseWrite();
            case 15:
                return runDatabaseWrite();
            case 16:
                // Kind 16: reads one integer from the first row; for example, a first-row value of
                // 4 gives Integer 4, while no rows or a NULL in column 0 gives null.
                RoomSqlQuery countQuery = (RoomSqlQuery) this.payload;
                Cursor countCursor = DatabaseQueryRunner.query(((TicketConverterImpl) obj2).database, countQuery, false);
                try {
                    if (countCursor.moveToFirst() && !countCursor.isNull(0)) {
                        obj = Integer.valueOf(countCursor.getInt(0));
                    }
                    return obj;
                } finally {
                    // Only the cursor is closed here; the query is released in finalize.
                    countCursor.close();
                }
            default:
                // Kind 17 and any unlisted kind run the detection on the stored input.
                MobileVisionBase visionBase = (MobileVisionBase) this.payload;
                DetectionInput input = (DetectionInput) obj2;
                visionBase.getClass();
                // The zzlx object is started before the call and closed on both the normal and the
                // error path.
                zzlx span = zzlx.zze("detectorTaskWithResource#run");
                span.zzb();
                DetectionResult result;
                try {
                    result = visionBase.y.p(input);
                } catch (Throwable th) {
                    try {
                        span.close();
                    } catch (Throwable th2) {
                        try {
                            // A failure while closing is attached to the original error as
                            // suppressed, with addSuppressed looked up by reflection; a failure of
                            // that lookup is ignored, so the original error is still rethrown.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                span.close();
                return result;
        }
    }

    /**
     * Kinds 2 and 16 release their query when the task is collected, while kind 10 goes to
     * Object.finalize because queryItems already released its query.
     */
    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 2:
                ((RoomSqlQuery) obj).release();
                return;
            case 10:
            default:
                super.finalize();
                return;
            case 16:
                ((RoomSqlQuery) obj).release();
                return;
        }
    }
}
