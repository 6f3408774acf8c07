/*
 * Each array is indexed by an enum constant's ordinal and holds a 1-based case number, e.g.
 * TicketPriority.High maps to 2 and ReadStatus.Read to 1; entries never set stay 0.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.chat.ReadStatus;
import com.elvino.math.data.model.main.chat.TicketPriority;

// Ordinal lookup tables for switches over the chat enums.
public abstract class TicketEnumMaps {
    public static final int[] $SwitchMap$com$elvino$math$data$model$main$chat$TicketPriority = new int[TicketPriority.values().length];
    public static final int[] $SwitchMap$com$elvino$math$data$model$main$chat$ReadStatus;

    static {
        try {
            $SwitchMap$com$elvino$math$data$model$main$chat$TicketPriority[TicketPriority.Normal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvino$math$data$model$main$chat$TicketPriority[TicketPriority.High.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elvino$math$data$model$main$chat$ReadStatus = new int[ReadStatus.values().length];
        try {
            $SwitchMap$com$elvino$math$data$model$main$chat$ReadStatus[ReadStatus.Read.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvino$math$data$model$main$chat$ReadStatus[ReadStatus.Unread.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
