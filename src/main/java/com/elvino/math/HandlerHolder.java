/*
 * Keeps a reference to one Android Handler passed in at construction.
 */
package com.elvino.math;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
