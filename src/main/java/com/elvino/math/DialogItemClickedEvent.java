/*
 * Records a tracked event named dialog_item_clicked with its timestamp, the clicked entry, its
 * checked flag, a label and an associated action entry.
 */
package com.elvino.math;

import java.util.Date;

public final class DialogItemClickedEvent extends TrackedEvent {
    public final DialogEntry item;

    public final boolean checked;

    public final String label;

    public final DialogEntry action;

    public DialogItemClickedEvent(Date date, DialogEntry item, boolean checked, String label, DialogEntry action) {
        super("dialog_item_clicked", date);
        this.item = item;
        this.checked = checked;
        this.label = label;
        this.action = action;
    }
}
