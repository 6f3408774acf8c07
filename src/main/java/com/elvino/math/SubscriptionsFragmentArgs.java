/*
 * Holds the one navigation argument of the subscriptions screen, a non-null SbsScreenLaunchSource.
 * fromBundle reads it from a Bundle and falls back to SbsScreenLaunchSource.Undefined when the key
 * is missing. equals compares the stored values by identity, and hashCode delegates to the stored
 * value.
 */
package com.elvino.math;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;

import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;

import java.io.Serializable;

public final class SubscriptionsFragmentArgs implements androidx.navigation.NavArgs {
    public final SbsScreenLaunchSource launchSource;

    public SubscriptionsFragmentArgs(SbsScreenLaunchSource sbsScreenLaunchSource) {
        // A null source is rejected here, so launchSource is non-null for every instance.
        Intrinsics.checkNotNullParameter(sbsScreenLaunchSource, "launchSource");
        this.launchSource = sbsScreenLaunchSource;
    }

    public static final SubscriptionsFragmentArgs fromBundle(Bundle bundle) {
        SbsScreenLaunchSource sbsScreenLaunchSource;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The Bundle gets this class's loader before reading, so the stored Parcelable or
        // Serializable value can be resolved.
        bundle.setClassLoader(SubscriptionsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("launchSource")) {
            // This checks the argument type, not the stored value; Java enums are Serializable, so
            // an enum type passes.
            if (Parcelable.class.isAssignableFrom(SbsScreenLaunchSource.class) || Serializable.class.isAssignableFrom(SbsScreenLaunchSource.class)) {
                sbsScreenLaunchSource = (SbsScreenLaunchSource) bundle.get("launchSource");
                // A key that is present but holds null is an error, unlike a missing key, which
                // falls back to Undefined.
                if (sbsScreenLaunchSource == null) {
                    throw new IllegalArgumentException("Argument \"launchSource\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SbsScreenLaunchSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            sbsScreenLaunchSource = SbsScreenLaunchSource.Undefined;
        }
        return new SubscriptionsFragmentArgs(sbsScreenLaunchSource);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionsFragmentArgs)) {
            return false;
        }
        // Compared with ==, so two instances are equal only when they hold the same launchSource
        // object.
        return this.launchSource == ((SubscriptionsFragmentArgs) other).launchSource;
    }

    @Override
    public final int hashCode() {
        return this.launchSource.hashCode();
    }

    @Override
    public final String toString() {
        return "SubscriptionsFragmentArgs(launchSource=" + this.launchSource + ")";
    }
}
