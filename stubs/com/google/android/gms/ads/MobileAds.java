// Stand-in for Google Mobile Ads (not served here): plain and offline, only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in: initialising needs no network and does nothing. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
