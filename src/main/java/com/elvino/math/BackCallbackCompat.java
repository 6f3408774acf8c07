/*
 * Wraps the platform back-invocation API. It finds the dispatcher for a view, turns a Runnable
 * into an OnBackInvokedCallback through BackInvokedAdapter, and registers or unregisters that
 * callback. The Object-typed parameters must really be an OnBackInvokedDispatcher and an
 * OnBackInvokedCallback, or the casts throw.
 */
package com.elvino.math;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher findBackDispatcher(View target) {
        return target.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback toBackCallback(Runnable command) {
        Objects.requireNonNull(command);
        return new BackInvokedAdapter(command, 1);
    }


    /**
     * Registers at the fixed priority 1000000, and the dispatcher calls callbacks with higher
     * priority first.
     */
    public static void registerCallback(Object target, Object callback) {
        ((OnBackInvokedDispatcher) target).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterCallback(Object target, Object callback) {
        ((OnBackInvokedDispatcher) target).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
