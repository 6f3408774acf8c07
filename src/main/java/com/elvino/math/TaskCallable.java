/*
 * Callable whose source, sink and query fields change meaning with mode. In mode 0, source is a
 * WorkDatabaseOwner and sink an ArrayList: results of database.y().p(query) are appended to that
 * list, and database.x().p(query) is returned. Every other mode treats source as a Context and
 * sink as a ZipInputStream, and returns CompositionLoader.fromZipStreamSync on them with query as
 * the third argument.
 */
package com.elvino.math;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class TaskCallable implements Callable {

    public final Object sink;
    public final String query;
    public final Object source;
    public final int mode;

    public TaskCallable(Object source, ArrayList list, String query, int mode) {
        this.mode = mode;
        this.source = source;
        this.sink = list;
        this.query = query;
    }

    @Override
    public final Object call() {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                final String str = this.query;
                WorkDatabaseOwner owner = (WorkDatabaseOwner) this.source;
                ArrayList list = (ArrayList) this.sink;
                final WorkDatabase database = owner.workDatabase;
                // The list is filled as a side effect before the return, so the caller gets two
                // results from one call: the returned value and the appended list.
                list.addAll(database.y().p(str));

                return database.x().p(str);
            default:
                return CompositionLoader.fromZipStreamSync((Context) this.source, (ZipInputStream) this.sink, (String) this.query);
        }
    }
}
