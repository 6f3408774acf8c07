/*
 * Parcels a list of strings together with a typed list of back stack states, writing and reading
 * both in the same order.
 */
package com.elvino.math;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListParcelable implements Parcelable {
    public static final Parcelable.Creator<ListParcelable> CREATOR = new ParcelCreator(1);
    public final List backStackStates;
    public final List strings;

    public ListParcelable(Parcel parcel) {
        this.strings = parcel.createStringArrayList();
        // Read order must match writeToParcel: strings first, then the typed list.
        this.backStackStates = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special contents are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.backStackStates);
    }

    public ListParcelable(ArrayList strings, ArrayList backStackStates) {
        this.strings = strings;
        this.backStackStates = backStackStates;
    }
}
