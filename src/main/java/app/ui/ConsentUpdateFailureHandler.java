/*
 * Holds one stateless, empty failure listener as INSTANCE; the FormError passed in is dropped, so
 * the failure reaches neither the log nor the user.
 */
package app.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Passed as the failure listener of the consent update in MainActivity: a failed update is
 * ignored, and the app goes on without a form.
 */
public final class ConsentUpdateFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentUpdateFailureHandler INSTANCE = new ConsentUpdateFailureHandler();

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }
}
