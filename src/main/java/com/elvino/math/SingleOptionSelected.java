/*
 * Action value pairing a resource id with a non-null option string, compared and hashed on both.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class SingleOptionSelected implements OnboardingAction {
    public final int optionResId;
    public final String option;

    public SingleOptionSelected(final int optionResId, final String option) {
        // A null option is rejected here with NullPointerException, which lets hashCode call
        // option.hashCode without a check.
        Intrinsics.checkNotNullParameter(option, "option");
        this.optionResId = optionResId;
        this.option = option;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingleOptionSelected)) {
            return false;
        }
        final SingleOptionSelected singleOptionSelected = (SingleOptionSelected) o;
        return this.optionResId == singleOptionSelected.optionResId && Intrinsics.areEqual(this.option, singleOptionSelected.option);
    }

    @Override
    public int hashCode() {
        // Id 2 with option "a" gives 97 + 2 * 31 = 159.
        return this.option.hashCode() + this.optionResId * 31;
    }

    @Override
    public String toString() {
        return "SingleOptionSelected(optionResId=" + this.optionResId + ", option=" + this.option + ")";
    }
}
