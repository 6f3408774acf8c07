/*
 * Compile-time stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not
 * served by the registry). Only the members the app calls. Every load fails with "no fill", so no ad
 * is ever shown and the app goes on as after a failed load.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
