/*
 * A DatedEntry that also carries a title and an untyped items list, alongside the date, string and
 * error info passed to the superclass.
 */
package com.elvino.math;

import java.util.Date;
import java.util.List;

public final class KnowledgeBatch extends DatedEntry {

    public final String title;
    public final List items;

    public KnowledgeBatch(Date date, String str, ErrorInfo errorInfo, String str2, List list) {
        super(date, str, errorInfo);
        this.title = str2;
        this.items = list;
    }

}
