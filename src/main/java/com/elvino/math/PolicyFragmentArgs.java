/*
 * Navigation argument holder carrying one flag, showTerms, which fromBundle reads from a Bundle.
 * Equality, hashing and the string form all depend only on that flag.
 */
package com.elvino.math;

import android.os.Bundle;

public final class PolicyFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean showTerms;

    public PolicyFragmentArgs(boolean z) {
        this.showTerms = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyFragmentArgs)) {
            return false;
        }
        return this.showTerms == ((PolicyFragmentArgs) obj).showTerms;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which agrees with equals.
        int z = this.showTerms ? 1 : 0;
        if (z == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final String toString() {
        return "PolicyFragmentArgs(showTerms=" + this.showTerms + ")";
    }

    public static final PolicyFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // A null bundle throws NullPointerException. The class loader is set before any value is
        // read from the bundle.
        java.util.Objects.requireNonNull(bundle, "bundle");
        bundle.setClassLoader(PolicyFragmentArgs.class.getClassLoader());
        // A missing key gives showTerms false rather than an error.
        if (bundle.containsKey("showTerms")) {
            z = bundle.getBoolean("showTerms");
        } else {
            z = false;
        }
        return new PolicyFragmentArgs(z);
    }
}
