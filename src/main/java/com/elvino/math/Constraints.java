/*
 * Immutable value describing the conditions for running work: a network type, four device-state
 * flags, two trigger delays and a set of content URI triggers. equals and hashCode both cover all
 * eight fields, so equal instances always hash alike. DEFAULT_CONSTRAINTS has every flag false,
 * both delays at -1 and an empty trigger set.
 */
package com.elvino.math;

import java.util.Set;

public final class Constraints {
    public static final Constraints DEFAULT_CONSTRAINTS = new Constraints(1, false, false, false, false, -1, -1, EmptySet.INSTANCE);
    public final long triggerContentUpdateDelay;
    public final long triggerMaxContentDelay;
    public final Set contentUriTriggers;
    public final int requiredNetworkType;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;

    public Constraints(int i, boolean z, boolean z2, boolean z3, boolean z4, long j, long j2, Set set) {
        // The network type is checked first and a null trigger set is rejected, so every instance
        // has non-null fields.
        NetworkType.checkNotNull(i, "requiredNetworkType");
        Intrinsics.checkNotNullParameter(set, "contentUriTriggers");
        this.requiredNetworkType = i;
        this.requiresBatteryNotLow = z;
        this.requiresCharging = z2;
        this.requiresDeviceIdle = z3;
        this.requiresStorageNotLow = z4;
        this.triggerContentUpdateDelay = j;
        this.triggerMaxContentDelay = j2;
        this.contentUriTriggers = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly. Once the class matches, the seven primitive fields are
        // compared first and the set comparison is left for last.
        if (obj != null && Intrinsics.areEqual(Constraints.class, obj.getClass())) {
            Constraints constraints = (Constraints) obj;
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresCharging != constraints.requiresCharging || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.triggerContentUpdateDelay != constraints.triggerContentUpdateDelay || this.triggerMaxContentDelay != constraints.triggerMaxContentDelay || this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            return Intrinsics.areEqual(this.contentUriTriggers, constraints.contentUriTriggers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiplier 31. The network type contributes its
        // ordinal and each flag contributes 1 or 0.
        int i = ((((ReflectionHelper.ordinal(this.requiredNetworkType) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long j = this.triggerContentUpdateDelay;
        long j2 = this.triggerMaxContentDelay;
        // Each delay is folded as j ^ (j >>> 32), as Long.hashCode does. A delay of -1 gives
        // 0xFFFFFFFF00000000, which casts to the int 0.
        return this.contentUriTriggers.hashCode() + ((i + ((int) (j ^ (j >>> 32)))) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
    }
}
