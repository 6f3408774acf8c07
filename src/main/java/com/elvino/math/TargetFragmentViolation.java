/*
 * Creates a fragment strict-mode violation about target access. Kind 1 gives the target-fragment
 * message, and any other kind gives the target-request-code message.
 */
package com.elvino.math;

import androidx.fragment.app.Fragment;

public final class TargetFragmentViolation extends FragmentStrictViolation {
    public TargetFragmentViolation(Fragment fragment, int kind) {
        super(1, fragment, kind != 1 ? "Attempting to get target request code from fragment " + fragment : "Attempting to get target fragment from fragment " + fragment);
    }
}
