package com.elvino.math;

import java.util.Date;

/**
 * Base of dated entries: the date, the string that names the entry and the error it came with, if any.
 */
public abstract class DatedEntry {
    public final Date date;
    public final String name;
    public final ErrorInfo error;

    public DatedEntry(Date date, String name, ErrorInfo error) {
        this.date = date;
        this.name = name;
        this.error = error;
    }
}
