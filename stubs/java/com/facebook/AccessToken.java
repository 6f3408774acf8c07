/*
 * Compile-time stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-login is
 * not served). Holds only the token text the login flow reads.
 */
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
