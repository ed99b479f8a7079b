package com.dalratra.cpuz.view.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.z0_2;

import com.dalratra.cpuz.R;

import activities.BaseActivity;

import prefs.AppPreferences;

import app.state.ResultViewModel;

public final class SplashActivity extends BaseActivity {
    public AppPreferences splashHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume posts a new z0_2 on a new main-looper handler, to run 2000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new z0_2(this), 2000L);

    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public ResultViewModel getViewModel() {
        return null;
    }

}
