/*
 * Runs the consent flow for MainActivity in two steps. After the consent info update succeeds it
 * asks the activity to load a form. Once a form loads, it is shown only when consent is still
 * required.
 */
package app.ui;

import android.os.Looper;

import com.dalratra.cpuz.view.main.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity activity, int variant) {
        this.activity = activity;
    }

    /**
     * The consent information is up to date: a form is loaded only when one is available.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.isConsentFormAvailable()) {
            activity.loadConsentForm();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        Intrinsics.checkNotNullExpressionValue(consentForm, "consentForm");
        ConsentInformation consentInformation = activity.consentInformation;
        // consentInformation is a late-initialised property; if it is still unset this throws
        // instead of going on.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Any status other than REQUIRED leaves the form unshown.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentFormDismissedListener dismissListener = new ConsentFormDismissedListener(activity);
            // The form may be shown only from the main thread; a call from any other thread throws
            // IllegalStateException before show runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            consentForm.show(activity, dismissListener);
        }
    }
}
