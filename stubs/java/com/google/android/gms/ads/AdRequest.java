/*
 * Compile-time stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not
 * served by the registry). Only the members the app calls. Every load fails with "no fill", so no ad
 * is ever shown and the app goes on as after a failed load.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private AdRequest() {
    }

    /** The stand-in's one answer to every load. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
