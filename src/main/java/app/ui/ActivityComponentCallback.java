/*
 * Triggers dependency injection into the activity when its context first becomes available.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dalratra.cpuz.view.main.MainActivity;

public class ActivityComponentCallback implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityComponentCallback(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so injection runs once only; the casts require a
        // MainActivityInjector component and a MainActivity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
        }
    }
}
