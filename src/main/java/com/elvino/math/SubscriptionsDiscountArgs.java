/*
 * Navigation arguments that hold the screen's launch source and are rebuilt from a Bundle. A
 * missing "launchSource" key defaults to Undefined. A key that is present but null is rejected.
 * equals and hashCode depend only on the source.
 */
package com.elvino.math;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;

import java.io.Serializable;

public final class SubscriptionsDiscountArgs implements androidx.navigation.NavArgs {
    public final SbsScreenLaunchSource launchSource;

    public SubscriptionsDiscountArgs(SbsScreenLaunchSource launchSource) {
        Intrinsics.checkNotNullParameter(launchSource, "launchSource");
        this.launchSource = launchSource;
    }


    public static final SubscriptionsDiscountArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, so Parcelable or Serializable values can be
        // restored with this app's classes.
        bundle.setClassLoader(SubscriptionsDiscountArgs.class.getClassLoader());
        SbsScreenLaunchSource source;
        if (!bundle.containsKey("launchSource")) {
            source = SbsScreenLaunchSource.Undefined;
        } else {
            // Checks the declared type itself, not the bundle contents; if the type is neither
            // Parcelable nor Serializable, every bundle containing the key throws.
            boolean assignableFrom = Parcelable.class.isAssignableFrom(SbsScreenLaunchSource.class);
            if (assignableFrom || Serializable.class.isAssignableFrom(SbsScreenLaunchSource.class)) {
                source = (SbsScreenLaunchSource) bundle.get("launchSource");
                if (source == null) {
                    throw new IllegalArgumentException("Argument \"launchSource\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SbsScreenLaunchSource.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return new SubscriptionsDiscountArgs(source);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionsDiscountArgs)) {
            return false;
        }
        SubscriptionsDiscountArgs subscriptionsDiscountArgs = (SubscriptionsDiscountArgs) obj;
        // The sources are compared by reference with !=.
        if (this.launchSource != subscriptionsDiscountArgs.launchSource) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The constructor rejects null, so launchSource is always set here.
        return this.launchSource.hashCode();
    }

    public String toString() {
        return "SubscriptionsDiscountFragmentArgs(launchSource=" + this.launchSource + ")";
    }

}
