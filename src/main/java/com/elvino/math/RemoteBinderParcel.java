/*
 * Parcelable wrapper for a callback binder. Writing creates a local stub around this object the
 * first time and writes its binder. Reading turns the binder back into a callback, using the
 * in-process object when one exists and a proxy otherwise.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteBinderParcel implements Parcelable {
    public static final Parcelable.Creator<RemoteBinderParcel> CREATOR = new ParcelCreator(9);
    public RemoteCallback remoteCallback;

    public RemoteBinderParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        int transactionCode = RemoteCallbackStub.TRANSACTION_CODE;
        RemoteCallback callback;
        // A null binder in the parcel leaves remoteCallback null.
        if (binder == null) {
            callback = null;
        } else {
            // Reuse the local implementation when the binder lives in this process
            IInterface localInterface = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
            callback = localInterface != null && localInterface instanceof RemoteCallback ? (RemoteCallback) localInterface : new RemoteCallbackProxy(binder);
        }
        this.remoteCallback = callback;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onBundleReceived(int i, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Synchronized so that concurrent writes create at most one stub and all of them write the
        // same binder.
        synchronized (this) {
            if (this.remoteCallback == null) {
                this.remoteCallback = new RemoteCallbackStub(this);
            }
            parcel.writeStrongBinder(this.remoteCallback.asBinder());
        }
    }
}
