/*
 * Navigation arguments for a policy dialog that carry one flag, showTerms. They are read from a
 * Bundle, with equality, hashing and text form based on that flag.
 */
package com.elvino.math;

import android.os.Bundle;

public final class PolicyDialogArgs implements androidx.navigation.NavArgs {

    public final boolean showTerms;

    public PolicyDialogArgs(boolean showTerms) {
        this.showTerms = showTerms;
    }

    public static final PolicyDialogArgs fromBundle(Bundle bundle) {
        java.util.Objects.requireNonNull(bundle, "bundle");
        // Makes the bundle use this class's loader before any value is read.
        bundle.setClassLoader(PolicyDialogArgs.class.getClassLoader());
        // A missing showTerms key yields false.
        return new PolicyDialogArgs(bundle.containsKey("showTerms") ? bundle.getBoolean("showTerms") : false);
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PolicyDialogArgs)) {
            return false;
        }
        return this.showTerms == ((PolicyDialogArgs) other).showTerms;
    }


    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false.
        int value = this.showTerms ? 1 : 0;
        return value != 0 ? 1 : value;
    }

    @Override
    public final String toString() {
        return "PolicyDialogArgs(showTerms=" + this.showTerms + ")";
    }
}
