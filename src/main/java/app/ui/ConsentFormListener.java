package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.dalratra.cpuz.view.main.MainActivity;

import o2.w_2;

import q3.o0_2;
import q3.p0_2;

public final class ConsentFormListener implements c5.b_2.b_3, c5.f_2 {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity mainActivity, int variant) {
        this.activity = mainActivity;
    }

    @Override
    public void a(c5.a_2 consentForm) {
        MainActivity activity = this.activity;
        w_2.m(consentForm, "consentForm");
        c5.b_2 consentInformation = activity.consentInformation;
        if (consentInformation == null) {
            w_2.t("consentInformation");
            throw null;
        }
        // The form is shown only when the stored consent_status is 2. A missing value reads as 0
        // and skips the form.
        if (((p0_2) consentInformation).a.b.getInt("consent_status", 0) == 2) {
            ConsentUpdateListener dismissListener = new ConsentUpdateListener(activity);
            q3.l_2 form = (q3.l_2) consentForm;
            // Showing the form must happen on the main thread; any other thread throws.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            o0_2 error;
            // compareAndSet makes showing one-shot. A second call reports error 3 instead of
            // opening another dialog.
            if (!form.h.compareAndSet(false, true)) {
                error = new o0_2(3, "ConsentForm#show can only be invoked once.");
            } else {
                q3.j_2 lifecycleCallbacks = new q3.j_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.k.set(lifecycleCallbacks);
                form.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The window is full-screen and transparent. Because the dialog is not
                    // cancelable, the user must answer within the form.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    form.j.set(dismissListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                error = new o0_2(3, "Activity with null windows is passed in.");
            }
            // Both failure paths reach the same dismiss listener, so the activity proceeds as if
            // the form had closed.
            dismissListener.a(error.a());
        }
    }
}
