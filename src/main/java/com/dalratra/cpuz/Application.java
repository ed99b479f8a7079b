package com.dalratra.cpuz;

import app.di.BaseApplication;

import com.google.android.gms.ads.MobileAds;


public final class Application extends BaseApplication implements androidx.work.Configuration.Provider {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);

    }

    // WorkManager starts from this on first use (no library manifest sets it up).
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

}
