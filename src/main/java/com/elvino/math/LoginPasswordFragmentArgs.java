/*
 * Navigation arguments for the password screen: a sign-up flag and an email address. fromBundle
 * reads them with defaults for missing keys, and equals, hashCode and toString cover both fields.
 */
package com.elvino.math;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class LoginPasswordFragmentArgs implements NavArgs {
    public final boolean signupMode;

    public final String emailAddress;

    public LoginPasswordFragmentArgs(boolean z, String emailAddress) {
        this.signupMode = z;
        this.emailAddress = emailAddress;
    }

    public static final LoginPasswordFragmentArgs fromBundle(Bundle bundle) {
        java.util.Objects.requireNonNull(bundle, "bundle");
        // The bundle uses this loader when it unparcels the values read below.
        bundle.setClassLoader(LoginPasswordFragmentArgs.class.getClassLoader());
        // A missing key means false.
        boolean z = bundle.containsKey("signupMode") ? bundle.getBoolean("signupMode") : false;
        // A missing key gives an empty address; a key present with a null value is rejected below.
        String str = "";
        if (bundle.containsKey("emailAddress")) {
            str = bundle.getString("emailAddress");
            if (str == null) throw new IllegalArgumentException("Argument \"emailAddress\" is marked as non-null but was passed a null value.");
        }
        return new LoginPasswordFragmentArgs(z, str);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginPasswordFragmentArgs)) return false;
        LoginPasswordFragmentArgs loginPasswordFragmentArgs = (LoginPasswordFragmentArgs) other;
        if (signupMode != loginPasswordFragmentArgs.signupMode) return false;
        if (!java.util.Objects.equals(emailAddress, loginPasswordFragmentArgs.emailAddress)) return false;
        return true;
    }

    public final int hashCode() {
        // Requires emailAddress to be non-null, which fromBundle guarantees; e.g. signupMode true
        // gives 31 plus the address's hash.
        return ((signupMode ? 1 : 0) * 31) + emailAddress.hashCode();
    }

    public final String toString() {
        return "LoginPasswordFragmentArgs(signupMode=" + signupMode + ", emailAddress=" + emailAddress + ")";
    }
}
