/*
 * Statement adapter for three write operations, selected by mode: 0 updates a WorkSpec row, 1
 * deletes an AnalyticsData row, and any other value updates an expert_profile_info row.
 * createQuery supplies the SQL text, and bind fills its numbered placeholders from the entity it
 * receives. The two methods must therefore agree on mode and on parameter order. bind casts its
 * argument to the type its mode expects, so passing a different entity type throws
 * ClassCastException.
 */
package com.elvino.math;

import com.elvino.math.data.model.common.analylics.AnalyticsEntity;
import com.elvino.math.data.model.main.chat.expert_profile.ExpertInfoEntity;

import kotlin.NoWhenBranchMatchedException;

public final class EntityUpdateOrDeleteAdapter extends EntityAdapterBase {
    public final Object entity;
    public final int mode;

    public EntityUpdateOrDeleteAdapter(Object obj, ApiClient apiClient, int i) {
        super(apiClient, 0);
        this.mode = i;
        this.entity = obj;
    }

    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                // UPDATE OR ABORT makes SQLite stop this statement and undo its changes on a
                // constraint conflict. The statement has 27 SET placeholders, plus the id in the
                // WHERE clause as the 28th.
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `AnalyticsData` WHERE `id` = ?";
            default:
                // Ten SET placeholders plus the WHERE id make 11, and bind fills them in that
                // order.
                return "UPDATE `expert_profile_info` SET `id` = ?,`name` = ?,`photo` = ?,`is_online` = ?,`raiting` = ?,`tasks_solved` = ?,`tags` = ?,`education` = ?,`reviews_count` = ?,`rate_count` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        // i starts at 1 and changes only in the expert branch, where it becomes the 0 or 1 bound
        // for is_online.
        int i = 1;
        WorkSpecEntity workSpecEntity = null;
        switch (this.mode) {
            case 0:
                workSpecEntity = (WorkSpecEntity) obj;
                String id = workSpecEntity.id;
                if (id == null) {
                    sqliteStatement.bindNull(1);
                } else {
                    sqliteStatement.bindString(1, id);
                }
                sqliteStatement.bindLong(2, FlowLifecycleExtensions.stateToInt(workSpecEntity.state));
                String workerClassName = workSpecEntity.workerClassName;
                if (workerClassName == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpecEntity.inputMergerClassName;
                if (inputMergerClassName == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, inputMergerClassName);
                }
                // Input and output are converted to bytes; when the conversion returns null, the
                // column is set to SQL NULL rather than an empty blob.
                byte[] inputBytes = DataConverters.toByteArray(workSpecEntity.input);
                if (inputBytes == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindBlob(5, inputBytes);
                }
                byte[] outputBytes = DataConverters.toByteArray(workSpecEntity.output);
                if (outputBytes == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindBlob(6, outputBytes);
                }
                // The durations and timestamps at positions 7 to 10 and 12 to 15 are bound as raw
                // long values, with no unit conversion.
                sqliteStatement.bindLong(7, workSpecEntity.initialDelay);
                sqliteStatement.bindLong(8, workSpecEntity.intervalDuration);
                sqliteStatement.bindLong(9, workSpecEntity.flexDuration);
                sqliteStatement.bindLong(10, workSpecEntity.runAttemptCount);
                int backoffPolicy = workSpecEntity.backoffPolicy;
                TypeNameUtils.checkNotNullArg(backoffPolicy, "backoffPolicy");
                if (backoffPolicy == 0) {
                    throw null;
                }
                // The backoff policy is stored as one less than its int value: 1 binds 0, 2 binds
                // 1, and any other nonzero value throws NoWhenBranchMatchedException.
                int backoffValue = backoffPolicy - 1;
                if (backoffValue != 0) {
                    if (backoffValue == 1) {
                        backoffValue = 1;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                sqliteStatement.bindLong(11, backoffValue);
                sqliteStatement.bindLong(12, workSpecEntity.backoffDelayDuration);
                sqliteStatement.bindLong(13, workSpecEntity.lastEnqueueTime);
                sqliteStatement.bindLong(14, workSpecEntity.minimumRetentionDuration);
                sqliteStatement.bindLong(15, workSpecEntity.scheduleRequestedAt);
                // Booleans are stored as 1 or 0 because SQLite has no boolean column type; the
                // same applies to the constraint flags below.
                sqliteStatement.bindLong(16, workSpecEntity.runInForeground ? 1 : 0);
                int quotaPolicy = workSpecEntity.outOfQuotaPolicy;
                TypeNameUtils.checkNotNullArg(quotaPolicy, "policy");
                if (quotaPolicy == 0) {
                    throw null;
                }
                // The out-of-quota policy uses the same mapping: 1 binds 0, 2 binds 1, and any
                // other nonzero value throws.
                int quotaValue = quotaPolicy - 1;
                if (quotaValue != 0) {
                    if (quotaValue == 1) {
                        quotaValue = 1;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                sqliteStatement.bindLong(17, quotaValue);
                sqliteStatement.bindLong(18, workSpecEntity.periodCount);
                sqliteStatement.bindLong(19, workSpecEntity.generation);
                // The constraints object supplies columns 20 to 27 as one block, so when it is
                // null all eight columns are set to NULL rather than only some of them.
                ai1 constraints = workSpecEntity.constraints;
                if (constraints != null) {
                    sqliteStatement.bindLong(20, FlowLifecycleExtensions.networkTypeToInt(constraints.a));
                    sqliteStatement.bindLong(21, constraints.b ? 1 : 0);
                    sqliteStatement.bindLong(22, constraints.c ? 1 : 0);
                    sqliteStatement.bindLong(23, constraints.d ? 1 : 0);
                    sqliteStatement.bindLong(24, constraints.e ? 1 : 0);
                    sqliteStatement.bindLong(25, constraints.f);
                    sqliteStatement.bindLong(26, constraints.g);
                    sqliteStatement.bindBlob(27, FlowLifecycleExtensions.contentUriTriggersToBytes(constraints.h));
                } else {
                    sqliteStatement.bindNull(20);
                    sqliteStatement.bindNull(21);
                    sqliteStatement.bindNull(22);
                    sqliteStatement.bindNull(23);
                    sqliteStatement.bindNull(24);
                    sqliteStatement.bindNull(25);
                    sqliteStatement.bindNull(26);
                    sqliteStatement.bindNull(27);
                }
                // The id is bound again for the WHERE clause so the update targets the entity's
                // own row. If the id is null, id = NULL never matches in SQL, and no row is
                // updated.
                String whereId = workSpecEntity.id;
                if (whereId == null) {
                    sqliteStatement.bindNull(28);
                    return;
                } else {
                    sqliteStatement.bindString(28, whereId);
                    return;
                }
            case 1:
                AnalyticsEntity analyticsEntity = (AnalyticsEntity) obj;
                // The delete needs only the row id, so no other field of the entity is read.
                sqliteStatement.bindLong(1, analyticsEntity.getId());
                return;
            default:
                ExpertInfoEntity expertInfoEntity = (ExpertInfoEntity) obj;
                // The id fills both the first SET placeholder and, at position 11, the WHERE
                // clause, so the updated row keeps its id.
                sqliteStatement.bindLong(1, expertInfoEntity.getId());
                // Nullable text fields (name, photo, rating, tags and education) are bound as NULL
                // when absent, while the counts are always bound as longs.
                if (expertInfoEntity.getName() == null) {
                    sqliteStatement.bindNull(2);
                } else {
                    sqliteStatement.bindString(2, expertInfoEntity.getName());
                }
                if (expertInfoEntity.getPhoto() == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindString(3, expertInfoEntity.getPhoto());
                }
                if (!expertInfoEntity.isOnline()) {
                    i = 0;
                }
                sqliteStatement.bindLong(4, i);
                if (expertInfoEntity.getRating() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, expertInfoEntity.getRating());
                }
                sqliteStatement.bindLong(6, expertInfoEntity.getTasksSolved());
                if (expertInfoEntity.getTags() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, expertInfoEntity.getTags());
                }
                if (expertInfoEntity.getEducation() == null) {
                    sqliteStatement.bindNull(8);
                } else {
                    sqliteStatement.bindString(8, expertInfoEntity.getEducation());
                }
                sqliteStatement.bindLong(9, expertInfoEntity.getReviewsCount());
                sqliteStatement.bindLong(10, expertInfoEntity.getRateCount());
                sqliteStatement.bindLong(11, expertInfoEntity.getId());
                return;
        }
    }
}
