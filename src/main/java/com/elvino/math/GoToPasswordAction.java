/*
 * A navigation direction for the goToPassword action that carries a sign-up flag and an email
 * address. Equality and hashing use only those two values. getArguments copies them into a fresh
 * Bundle under the keys "signupMode" and "emailAddress".
 */
package com.elvino.math;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class GoToPasswordAction implements NavDirections {
    public final boolean signupMode;
    public final String emailAddress;
    public final int actionId;

    public GoToPasswordAction(boolean signupMode, String emailAddress) {
        this.signupMode = signupMode;
        this.emailAddress = emailAddress;
        // Fixed for every instance, which is why equals does not compare it.
        this.actionId = R.id.goToPassword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GoToPasswordAction)) {
                return false;
            }
            GoToPasswordAction goToPasswordAction = (GoToPasswordAction) obj;
            if (this.signupMode != goToPasswordAction.signupMode) {
                return false;
            }
            // Objects.equals lets two null addresses compare as equal.
            if (!java.util.Objects.equals(this.emailAddress, goToPasswordAction.emailAddress)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, email "a" (hash 97) gives 97 + 31 = 128 with signupMode true, and 97 with
        // false.
        return this.emailAddress.hashCode() + ((this.signupMode ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "GoToPassword(signupMode=" + this.signupMode + ", emailAddress=" + this.emailAddress + ")";
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changes made to a returned Bundle do not affect
        // this object or later calls.
        Bundle bundle = new Bundle();
        bundle.putBoolean("signupMode", this.signupMode);
        bundle.putString("emailAddress", this.emailAddress);
        return bundle;
    }
}
