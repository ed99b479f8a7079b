// Stand-in for the User Messaging Platform (not served here): plain and offline, only what the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in: the consent status and whether a form is available are whatever the setters stored
 * (only tests set them; unset, the status is UNKNOWN and no form is available). An update request
 * asks no server and succeeds on the main thread.
 */
public class ConsentInformation {
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        store = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // The request is never sent, and the parameters and failure listener are ignored. Success
        // is always posted to the main looper, unlike the library, which asks a server and may
        // report a FormError.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public int getConsentStatus() {
        return store.getInt("consent_status", ConsentStatus.UNKNOWN);
    }

    public void setConsentStatus(int status) {
        store.edit().putInt("consent_status", status).apply();
    }

    public boolean isConsentFormAvailable() {
        return store.getBoolean("form_available", false);
    }

    public void setConsentFormAvailable(boolean available) {
        store.edit().putBoolean("form_available", available).apply();
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
