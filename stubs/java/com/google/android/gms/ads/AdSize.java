/*
 * Compile-time stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads, not
 * served by the registry). Only the members the app calls. Every load fails with "no fill", so no ad
 * is ever shown and the app goes on as after a failed load.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
