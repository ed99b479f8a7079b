package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalratra.cpuz.view.main.MainActivity;

public class ActivityComponentCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityComponentCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ((MainInjector) injectableActivity.generatedComponent()).inject((MainActivity) injectableActivity);
        }
    }
}
