/*
 * Wraps an IBinder given at construction and returns that same binder from asBinder.
 */
package com.elvino.math;

import android.os.IBinder;

public final class BinderProxy implements IInterfaceProxy {

    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
