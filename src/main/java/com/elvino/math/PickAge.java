/*
 * Onboarding screen with the id "Age", built as a value type whose equality, hash and text form
 * depend only on isPicker. isPicker is fixed at true, so any two instances are equal.
 */
package com.elvino.math;

public final class PickAge implements OnboardingScreen {
    public final boolean isPicker = true;

    @Override // com.elvino.math.OnboardingScreen
    public final String id() {
        return "Age";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PickAge)) {
            return false;
        }
        PickAge pickAge = (PickAge) other;
        return this.isPicker == pickAge.isPicker;
    }

    /**
     * Gives 1 for true and 0 for false, so it stays consistent with equals.
     */
    public final int hashCode() {
        boolean z = this.isPicker;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "PickAge(isPicker=" + this.isPicker + ")";
    }
}
