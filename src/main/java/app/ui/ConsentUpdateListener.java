package app.ui;

import com.dalratra.cpuz.view.main.MainActivity;

public final class ConsentUpdateListener implements c5.a_2.a_3 {
    public final MainActivity activity;

    public ConsentUpdateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(c5.d_2 formError) {
        MainActivity activity = this.activity;
        activity.onConsentFormClosed();
    }
}
