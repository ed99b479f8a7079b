package app.ui;

import android.content.Context;

import com.dalratra.cpuz.view.main.MainActivity;

public class ActivityComponentCallback implements b.b_2 {
    public final InjectableActivity activity;

    public ActivityComponentCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public void a(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((MainInjector) injectableActivity.f()).inject((MainActivity) injectableActivity);
        }
    }
}
