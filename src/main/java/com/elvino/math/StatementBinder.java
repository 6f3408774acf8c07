/*
 * Binds SQL arguments either to a SQLiteProgram or, in mode 0, into an in-memory list at 1-based
 * positions. Every bind method and close switch on mode. Mode 0 routes the value through
 * bindObject, and any other mode casts delegate to SQLiteProgram and calls the matching method.
 * The constructor shown sets mode 1, so instances built through it always bind straight to the
 * program.
 */
package com.elvino.math;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

public class StatementBinder implements SQLiteBindable {

    /**
     * 0 means delegate is a List of bound values; any other value means delegate is a
     * SQLiteProgram.
     */
    public final int mode;
    public final Object delegate;

    public StatementBinder(SQLiteProgram delegate) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindLong2(int index, long value) {
        switch (this.mode) {
            case 0:
                bindObject(index, Long.valueOf(value));
                return;
            default:
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.bindLong(index, value);
                return;
        }
    }

    @Override
    public final void bindBlob2(int i, byte[] value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                bindObject(i, value);
                return;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.bindBlob(i, value);
                return;
        }
    }

    /**
     * Unlike the other bind methods, this one takes the value before the index.
     */
    public final void bindDouble2(double d, int i) {
        switch (this.mode) {
            case 0:
                bindObject(i, Double.valueOf(d));
                return;
            default:
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.bindDouble(i, d);
                return;
        }
    }

    /**
     * Stores the value at the 1-based index, growing the list with nulls as needed.
     */
    public final void bindObject(int index, Object value) {
        // SQL parameter indexes are 1-based, so index 1 maps to list slot 0.
        int position = index - 1;
        Object delegate1 = this.delegate;
        // With an empty list and index 3, position is 2. The loop adds nulls while size goes 0, 1,
        // 2, stopping when size equals position, which leaves three slots for set to fill at slot
        // 2.
        if (position >= ((List) delegate1).size()) {
            int size = ((List) delegate1).size();
            if (size <= position) {
                while (true) {
                    ((List) delegate1).add(null);
                    if (size == position) {
                        break;
                    }
                    size++;
                }
            }
        }
        ((List) delegate1).set(position, value);
    }

    @Override
    public final void close() {
        // In list mode there is nothing to release; otherwise close releases the SQLiteProgram.
        switch (this.mode) {
            case 0:
                return;
            default:
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.close();
                return;
        }
    }

    @Override
    public final void bindNull2(int i) {
        switch (this.mode) {
            case 0:
                bindObject(i, null);
                return;
            default:
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.bindNull(i);
                return;
        }
    }

    @Override
    public final void bindString2(int i, String value) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                bindObject(i, value);
                return;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                SQLiteProgram sQLiteProgram = (SQLiteProgram) this.delegate;
                sQLiteProgram.bindString(i, value);
                return;
        }
    }

}
