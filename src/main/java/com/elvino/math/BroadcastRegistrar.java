/*
 * Registers and unregisters one broadcast receiver for a state tracker. startTracking asks the
 * subclass for a filter and registers the shared receiver on the app context, and stopTracking
 * unregisters that same instance. Subclasses supply the filter and handle delivered intents in
 * onReceive.
 */
package com.elvino.math;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastRegistrar extends StateTracker {
    /**
     * The one receiver instance is used by both start and stop, so stop unregisters exactly what
     * start registered.
     */
    public final TrackerReceiver receiver = new TrackerReceiver(this, 1);

    public BroadcastRegistrar(Context context, Callback callback) {
        super(context, callback);
    }

    @Override
    public final void startTracking() {
        WorkLogger.get().debug(TrackerTags.TAG, getClass().getSimpleName().concat(": registering receiver"));
        IntentFilter filter = createIntentFilter();
        appContext.registerReceiver(receiver, filter);
    }

    public abstract IntentFilter createIntentFilter();

    @Override
    public final void stopTracking() {
        WorkLogger.get().debug(TrackerTags.TAG, getClass().getSimpleName().concat(": unregistering receiver"));
        TrackerReceiver receiver = this.receiver;
        appContext.unregisterReceiver(receiver);
    }

    public abstract void onReceive(Intent intent);
}
