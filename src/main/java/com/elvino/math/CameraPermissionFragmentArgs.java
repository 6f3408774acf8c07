/*
 * Navigation arguments for the camera-permission destination, holding a PickMode and an int
 * popUpTo with value equality. fromBundle rebuilds them from a Bundle and throws
 * IllegalArgumentException when pickMode is missing or null or popUpTo is missing.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.Parcelable;

import com.elvino.math.ui.ticket.model.PickMode;

import java.io.Serializable;

public final class CameraPermissionFragmentArgs implements androidx.navigation.NavArgs {

    public final PickMode pickMode;

    public final int popUpTo;

    public CameraPermissionFragmentArgs(PickMode pickMode, int i) {
        this.pickMode = pickMode;
        this.popUpTo = i;
    }

    public static final CameraPermissionFragmentArgs fromBundle(Bundle bundle) {
        java.util.Objects.requireNonNull(bundle, "bundle");
        // The class loader is set before any read so the stored PickMode can be unparceled with
        // the app's classes.
        bundle.setClassLoader(CameraPermissionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pickMode")) {
            // Runtime check that PickMode can live in a Bundle; if it implements neither
            // interface, UnsupportedOperationException is thrown before anything is read.
            if (!Parcelable.class.isAssignableFrom(PickMode.class) && !Serializable.class.isAssignableFrom(PickMode.class)) {
                throw new UnsupportedOperationException(PickMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            PickMode pickMode = (PickMode) bundle.get("pickMode");
            if (pickMode != null) {
                // popUpTo is checked only after pickMode is known to be non-null, so a bundle
                // missing both reports the pickMode error.
                if (bundle.containsKey("popUpTo")) {
                    return new CameraPermissionFragmentArgs(pickMode, bundle.getInt("popUpTo"));
                }
                throw new IllegalArgumentException("Required argument \"popUpTo\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"pickMode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"pickMode\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraPermissionFragmentArgs)) {
            return false;
        }
        CameraPermissionFragmentArgs cameraPermissionFragmentArgs = (CameraPermissionFragmentArgs) other;
        if (!java.util.Objects.equals(this.pickMode, cameraPermissionFragmentArgs.pickMode) || this.popUpTo != cameraPermissionFragmentArgs.popUpTo) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes popUpTo + 31 * pickMode hash; e.g. a pickMode hash of 2 and popUpTo 5 give 5 +
        // 62 = 67.
        return Integer.hashCode(this.popUpTo) + (this.pickMode.hashCode() * 31);
    }

    public final String toString() {
        return "CameraPermissionFragmentArgs(pickMode=" + this.pickMode + ", popUpTo=" + this.popUpTo + ')';
    }
}
