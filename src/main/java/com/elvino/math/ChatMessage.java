/*
 * A dated entry that adds message text, a list of attachments and an edited flag; the date, a
 * string and the error info go to DatedEntry.
 */
package com.elvino.math;

import java.util.Date;
import java.util.List;

public final class ChatMessage extends DatedEntry {
    public final String text;
    public final List attachments;
    public final boolean isEdited;

    public ChatMessage(Date date, String str, ErrorInfo errorInfo, String str2, List list, boolean z) {
        super(date, str, errorInfo);
        this.text = str2;
        this.attachments = list;
        this.isEdited = z;
    }
}
