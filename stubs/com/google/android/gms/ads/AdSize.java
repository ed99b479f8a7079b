// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads;

/** Stand-in: a banner size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
