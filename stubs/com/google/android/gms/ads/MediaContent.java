// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads;

/** Stand-in: an ad's main image or video; the stand-in ads carry none. */
public interface MediaContent {
}
