/*
 * Holds an Android Handler together with a raw HashMap that starts empty. Nothing here reads or
 * fills the map.
 */
package com.elvino.math;

import android.os.Handler;

import java.util.HashMap;

public final class HandlerRegistry {
    public final Handler handler;
    public final HashMap entries;

    public HandlerRegistry(Handler handler) {
        this.handler = handler;
        this.entries = new HashMap();
    }
}
