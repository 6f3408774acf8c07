/*
 * Immutable base for items that carry a date and a label, exposing the date through the Dated
 * interface.
 */
package com.elvino.math;

import java.util.Date;

public abstract class DatedItem implements Dated {
    public final Date date;
    public final String label;

    public DatedItem(Date date, String label) {
        this.date = date;
        this.label = label;
    }

    @Override
    public final Date getDate() {
        return this.date;
    }
}
