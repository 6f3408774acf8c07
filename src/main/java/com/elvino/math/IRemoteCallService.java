/*
 * Declares a binder interface with a register call and a notifyChanged call that can throw
 * RemoteException.
 */
package com.elvino.math;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallService extends IInterface {
    int register(xl3 callback, String name);

    void notifyChanged(String[] values, int id) throws RemoteException;
}
