package g1;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Passed as the failure listener of the consent update in MainActivity: a failed update is
 * ignored, and the app goes on without a form.
 */
public final class ConsentSuccessHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentSuccessHandler INSTANCE = new ConsentSuccessHandler();

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }
}
