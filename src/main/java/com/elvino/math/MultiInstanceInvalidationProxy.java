/*
 * Client-side Binder proxy for Room's multi-instance invalidation service. Each call writes the
 * interface token and then its arguments into an obtained Parcel and transacts on the wrapped
 * binder. register makes a call with transaction code 1 and reads back a possible remote exception
 * and then an int. notifyChanged uses code 3 with no reply parcel. Both methods recycle every
 * Parcel they obtain in finally blocks, including on failure.
 */
package com.elvino.math;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements IRemoteCallService {

    public final IBinder binder;

    @Override
    public final int register(InvalidationCallback callback, String packageName) {
        try {

            Parcel data = Parcel.obtain();

            Parcel reply = Parcel.obtain();

            try {
                // The write order (token, callback, package name) must match the order in which
                // the service reads them.
                data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                data.writeStrongInterface(callback);
                data.writeString(packageName);

                this.binder.transact(1, data, reply, 0);

                // A remote exception is rethrown here, before the int result is read.
                reply.readException();

                return reply.readInt();

            } finally {

                reply.recycle();

                data.recycle();
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked RemoteException, is rethrown unchanged even
            // though register declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void notifyChanged(String[] s, int id) throws RemoteException {
        final Parcel data = Parcel.obtain();
        try {

            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            // The id is written before the string array, which is the reverse of the parameter
            // order.
            data.writeInt(id);
            data.writeStringArray(s);
            this.binder.transact(3, data, null, 1);
        } finally {

            data.recycle();
        }
    }

    public MultiInstanceInvalidationProxy(final IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }
}
