/*
 * Value snapshot of one work item: its id, state code, output data, tags, progress, attempt count
 * and generation, all fixed at construction. equals and hashCode cover every field. toString
 * prints only the id, state name, output, tags and progress.
 */
package com.elvino.math;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public final class WorkInfo {

    public final UUID workId;
    public final int state;
    public final WorkData outputData;
    public final HashSet tags;
    public final WorkData progress;
    public final int runAttemptCount;
    public final int generation;

    public WorkInfo(UUID uuid, int i, WorkData workData, List list, WorkData workData2, int i2, int i3) {
        this.workId = uuid;
        this.state = i;
        this.outputData = workData;
        // Tags are copied into a new HashSet, so order and duplicates are dropped ("a","a","b"
        // becomes {a,b}) and later edits to the list do not show here. A null list throws
        // NullPointerException.
        this.tags = new HashSet(list);
        this.progress = workData2;
        this.runAttemptCount = i2;
        this.generation = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkInfo.class != obj.getClass()) {
            return false;
        }
        WorkInfo workInfo = (WorkInfo) obj;
        // The int fields are compared before the objects. Tags compare as sets, so instances built
        // from the same tags in different order are equal.
        if (this.runAttemptCount != workInfo.runAttemptCount) {
            return false;
        }
        if (this.generation != workInfo.generation) {
            return false;
        }
        if (!this.workId.equals(workInfo.workId)) {
            return false;
        }
        if (this.state != workInfo.state) {
            return false;
        }
        if (!this.outputData.equals(workInfo.outputData)) {
            return false;
        }
        if (!this.tags.equals(workInfo.tags)) {
            return false;
        }
        return this.progress.equals(workInfo.progress);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, starting from workId, with the state hashed through
        // ReflectionHelper.stateHashCode. Every field used here is also compared in equals, so
        // equal instances hash equally.
        return ((((this.progress.hashCode() + ((this.tags.hashCode() + ((this.outputData.hashCode() + ((ReflectionHelper.stateHashCode(this.state) + (this.workId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + this.runAttemptCount) * 31) + this.generation;
    }

    @Override
    public final String toString() {
        return "WorkInfo{mId='" + this.workId + "', mState=" + TypeNameUtils.workStateName(this.state) + ", mOutputData=" + this.outputData + ", mTags=" + this.tags + ", mProgress=" + this.progress + "}";
    }
}
