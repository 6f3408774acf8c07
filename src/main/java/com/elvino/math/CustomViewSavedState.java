/*
 * View saved state that writes text, ratio, the expanded flag, label and two ints to a Parcel
 * after the superclass state, then reads them back in the same order.
 */
package com.elvino.math;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CustomViewSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CustomViewSavedState> CREATOR = new CreatorFactory(3);

    public String text;
    public float ratio;
    public boolean expanded;
    public String label;
    public int firstValue;
    public int secondValue;
    public int tag;

    public CustomViewSavedState(Parcel parcel) {
        super(parcel);
        // The reads must stay in the exact order of writeToParcel, since Parcel fields carry no
        // names.
        this.text = parcel.readString();
        this.ratio = parcel.readFloat();
        // The boolean travels as int 1 or 0, and any other stored int reads back as false.
        this.expanded = parcel.readInt() == 1;
        this.label = parcel.readString();
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
        parcel.writeFloat(this.ratio);
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeString(this.label);
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
    }
}
