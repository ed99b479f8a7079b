/*
 * Moves from the splash to the main screen exactly once, and does nothing if the splash is already
 * gone.
 */
package com.dalratra.cpuz.view.splash;

import android.content.Intent;

import com.dalratra.cpuz.view.main.MainActivity;

/**
 * Posted by SplashActivity to run 2 s after it resumes: opens MainActivity and closes the splash.
 */
public final class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A splash that is already closing (an earlier run) or destroyed (rotated) opens nothing,
        // so MainActivity is started once.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The intent is built from the activity itself, so the start uses the splash's own
        // context.
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after the start keeps the splash out of the back stack, so Back from
        // MainActivity does not return to it.
        activity.finish();
    }
}
