/*
 * Forwards the dismissal of a consent form to its MainActivity, which calls onConsentFormClosed
 * whether or not a FormError came with it.
 */
package app.ui;

import com.dalratra.cpuz.view.main.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentFormDismissedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        activity.onConsentFormClosed();
    }
}
