/*
 * Immutable state for a bottom input area: the field state, an optional reply, bottom info, an
 * optional task-estimation state and optional pick options. Changes are made by copying through
 * copy$default, which keeps every field whose bit is set in the mask and takes the argument for
 * the rest. The primary constructor requires non-null fieldState and info. equals and hashCode
 * cover all five fields and treat the three optional ones as null-safe. The secondary constructor
 * builds defaults from a different bit mask.
 */
package com.elvino.math;

import com.elvino.math.ui.chat.models.ReplyInfo;
import com.elvino.math.ui.compose_common.FieldState;

public final class BottomState {

    public final FieldState fieldState;
    public final ReplyInfo replyInfo;
    public final BottomInfo info;
    public final TaskEstimationState taskEstimationState;
    public final OptionList pickOptions;

    public BottomState(FieldState fieldState, ReplyInfo replyInfo, BottomInfo info, TaskEstimationState taskEstimationState, OptionList pickOptions) {
        Intrinsics.checkParameterNotNull(fieldState, "fieldState");
        Intrinsics.checkParameterNotNull(info, "info");
        this.fieldState = fieldState;
        this.replyInfo = replyInfo;
        this.info = info;
        this.taskEstimationState = taskEstimationState;
        this.pickOptions = pickOptions;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 select fieldState, replyInfo, info, taskEstimationState and
     * pickOptions from the source. For example, i = 3 keeps the old field state and reply and
     * takes the other three from the arguments.
     */
    public static BottomState copy$default(BottomState bottomState, FieldState fieldState, ReplyInfo replyInfo, BottomInfo bottomInfo, TaskEstimationState taskEstimationState, OptionList optionList, int i) {
        if ((i & 1) != 0) {
            fieldState = bottomState.fieldState;
        }
        if ((i & 2) != 0) {
            replyInfo = bottomState.replyInfo;
        }
        ReplyInfo replyInfo2 = replyInfo;
        if ((i & 4) != 0) {
            bottomInfo = bottomState.info;
        }
        BottomInfo bottomInfo2 = bottomInfo;
        if ((i & 8) != 0) {
            taskEstimationState = bottomState.taskEstimationState;
        }
        TaskEstimationState taskEstimationState2 = taskEstimationState;
        if ((i & 16) != 0) {
            optionList = bottomState.pickOptions;
        }
        OptionList optionList2 = optionList;
        // Calling getClass dereferences the source, so a null bottomState throws here even when no
        // mask bit needed it.
        bottomState.getClass();
        Intrinsics.checkParameterNotNull(fieldState, "fieldState");
        Intrinsics.checkParameterNotNull(bottomInfo2, "info");
        return new BottomState(fieldState, replyInfo2, bottomInfo2, taskEstimationState2, optionList2);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomState)) {
            return false;
        }
        BottomState bottomState = (BottomState) obj;
        if (!Intrinsics.areEqual(this.fieldState, bottomState.fieldState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyInfo, bottomState.replyInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, bottomState.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.taskEstimationState, bottomState.taskEstimationState)) {
            return false;
        }
        return Intrinsics.areEqual(this.pickOptions, bottomState.pickOptions);
    }

    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, using 0 for a null reply, task
        // estimation or option list, so it agrees with equals.
        int hashCode = (this.fieldState.hashCode() + 0) * 31;
        ReplyInfo replyInfo = this.replyInfo;
        int combined = (this.info.hashCode() + (hashCode + (replyInfo == null ? 0 : replyInfo.hashCode())) * 31) * 31;
        TaskEstimationState taskEstimationState = this.taskEstimationState;
        int hashCode2 = (combined + (taskEstimationState == null ? 0 : taskEstimationState.hashCode())) * 31;
        OptionList optionList = this.pickOptions;
        return hashCode2 + (optionList != null ? optionList.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BottomState(fieldState=");
        sb.append(this.fieldState);
        sb.append(", replyInfo=");
        sb.append(this.replyInfo);
        sb.append(", info=");
        sb.append(this.info);
        sb.append(", taskEstimationState=");
        sb.append(this.taskEstimationState);
        sb.append(", pickOptions=");
        sb.append(this.pickOptions);
        sb.append(')');
        return sb.toString();
    }

    /**
     * In this mask, bit 1 substitutes a FieldState built with default arguments, bit 2 forces a
     * null reply and bit 16 forces null options. Bit 4 selects DefaultBottomInfo.INSTANCE. The
     * task-estimation state is always null.
     */
    public BottomState(FieldState fieldState, ReplyInfo replyInfo, OptionList optionList, int i) {
        this((i & 1) != 0 ? new FieldState(null, 0, false, false, 0, null, 0, null, 255) : fieldState, (i & 2) != 0 ? null : replyInfo, (i & 4) != 0 ? DefaultBottomInfo.INSTANCE : null, null, (i & 16) != 0 ? null : optionList);
    }
}
