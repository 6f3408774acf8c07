/*
 * Content observer with two modes chosen by the constructor. Mode 0 pushes Unit into a channel on
 * each change, and mode 1 re-runs an adapter's cursor query. The target field holds either the
 * channel or the adapter and is cast back according to mode.
 */
package com.elvino.math;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

public final class DatabaseChangeObserver extends ContentObserver {

    public final int mode;
    public final Object target;


    @Override
    public final boolean deliverSelfNotifications() {
        // Mode 1 also receives changes caused by its own writes, while mode 0 keeps the platform
        // default.
        switch (mode){
            case 0:
                return super.deliverSelfNotifications();
            default:
                return true;
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (mode){
            case 0:
                super.onChange(selfChange);
                return;
            default:
                // The requery runs only when auto-requery is on and the cursor is open. dataValid
                // records whether the requery succeeded.
                CursorListAdapter adapter = (CursorListAdapter) target;
                if (adapter.autoRequery && adapter.cursor != null && !adapter.cursor.isClosed()) {
                    adapter.dataValid = adapter.cursor.requery();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        switch (mode){
            case 0:
                ((ChannelSender) target).trySend(Unit.INSTANCE);
                return;
            default:
                // The platform's two-argument onChange forwards to onChange(boolean), which is how
                // mode 1 reaches the requery branch.
                super.onChange(selfChange, uri);
                return;
        }
    }

    public DatabaseChangeObserver(BufferedChannelCore channel, Handler handler) {
        super(handler);
        mode = 0;
        target = channel;
    }

    /**
     * The Handler is created on the calling thread, so that thread needs a Looper.
     */
    public DatabaseChangeObserver(CursorListAdapter adapter) {
        super(new Handler());
        mode = 1;
        target = adapter;
    }

}
