/*
 * Session fields plus a token getter that returns the token only when xp2.h() and then o09.e.a()
 * both pass, and null otherwise.
 */
package com.elvino.math;

public final class SessionHolder {
    public static SessionHolder instance;

    public boolean loggedIn = false;
    public String userId;
    public String email;
    public long expiresAt = 0;
    public String token;

    public final String getValidToken() {
        if (xp2.h()) {
            o09.c();
            if (o09.e.a()) {
                return token;
            }
        }
        return null;
    }
}
