/*
 * Parcelable subtype that declares no members of its own.
 */
package com.elvino.math;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable {
}
