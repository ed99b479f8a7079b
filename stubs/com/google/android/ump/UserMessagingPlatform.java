// Stand-in for the User Messaging Platform (not served here): plain and offline, only what the app calls.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in: consent information kept on the device, and a plain consent form. */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** The form loads on the main thread, offline. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        // This never fails and downloads nothing, unlike the library: a local form is always
        // posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() ->
                successListener.onConsentFormLoadSuccess(new ConsentForm(getConsentInformation(context))));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
