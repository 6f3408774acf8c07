/*
 * Interface that adds no members beyond Android's Parcelable contract.
 */
package com.elvino.math;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {
}
