/*
 * Lets a thread wait for a bound service. onServiceConnected stores the binder and releases the
 * one-count latch, and onNullBinding releases it while binder stays null, so a waiter wakes in
 * both cases and must check binder. Disconnection resets neither the binder nor the latch.
 */
package com.elvino.math;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceBindingWaiter implements ServiceConnection {
    public IBinder binder;
    public final CountDownLatch connectedLatch = new CountDownLatch(1);

    @Override
    public final void onNullBinding(ComponentName name) {
        KotlinHelpers.checkParameterNotNull(name, "name");
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder serviceBinder) {
        KotlinHelpers.checkParameterNotNull(name, "name");
        KotlinHelpers.checkParameterNotNull(serviceBinder, "serviceBinder");
        this.binder = serviceBinder;
        this.connectedLatch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        KotlinHelpers.checkParameterNotNull(name, "name");
    }
}
