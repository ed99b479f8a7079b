/*
 * Empty listener for a consent form that fails to load, shared as one stateless INSTANCE so no new
 * object is needed per request.
 */
package app.ui;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * A consent form that fails to load is ignored, and the app goes on without it.
 */
public final class ConsentFailureHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public static final ConsentFailureHandler INSTANCE = new ConsentFailureHandler();

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }
}
