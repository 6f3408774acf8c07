/*
 * Holds one notification post request and sends it over a cm3 that must be an am3, as one-way
 * binder transaction code 1. It writes, in order, the interface token, package name, id and fixed
 * tag, then 1 plus the notification, or just 0.
 */
package com.elvino.math;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotifyTask {
    public final int id;
    public final Notification notification;
    public final String packageName;
    public final String tag;

    public NotifyTask(String str, int i2, Notification notification) {
        this.packageName = str;
        this.id = i2;
        this.tag = "discount_subscription";
        this.notification = notification;
    }

    public final void sendTo(cm3 cm3Var) throws RemoteException {
        am3 binderProxy = (am3) cm3Var;
        binderProxy.getClass();
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(cm3.n);
            obtain.writeString(this.packageName);
            obtain.writeInt(this.id);
            obtain.writeString(this.tag);
            // The presence flag tells the reader whether a Notification follows, so a null
            // notification still produces a readable parcel.
            if (this.notification != null) {
                obtain.writeInt(1);
                this.notification.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is given.
            binderProxy.x.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NotifyTask[");
        sb.append("packageName:");
        sb.append(this.packageName);
        sb.append(", id:");
        sb.append(this.id);
        sb.append(", tag:");
        return StringBuilderAppender.appendAndBuild(sb, this.tag, "]");
    }
}
