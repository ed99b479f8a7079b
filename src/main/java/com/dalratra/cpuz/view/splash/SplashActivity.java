/*
 * Shows the splash layout and, while resumed, schedules openMain on the main thread. The pending
 * post is removed on pause, so leaving before the delay cancels it and coming back starts the full
 * delay again.
 */
package com.dalratra.cpuz.view.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalratra.cpuz.R;

import activities.BaseActivity;

import app.preferences.AppPreferences;
import app.ui.splash.SplashActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.state.ResultViewModel;

public final class SplashActivity extends BaseActivity {
    public AppPreferences preferences;
    /**
     * The same handler and runnable are kept for the activity's whole life, so removeCallbacks in
     * onPause matches exactly what onResume posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openMain = new OpenMainRunnable(this);

    public SplashActivity() {
        // Injected once the context is available, as InjectableActivity does for MainActivity.
        addOnContextAvailableListener(context -> ((SplashActivityInjector)
                new ActivityComponentManager(this).generatedComponent()).injectSplashActivity(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume posts OpenMainRunnable to run 2000 ms later; onPause takes it back.
        handler.postDelayed(openMain, 2000L);

    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(openMain);
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public ResultViewModel getViewModel() {
        // This screen has no view model, so callers of getViewModel get null here.
        return null;
    }

}
