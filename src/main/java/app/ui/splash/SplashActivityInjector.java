/*
 * Injection contract through which a SplashActivity instance receives its dependencies.
 */
package app.ui.splash;

import com.dalratra.cpuz.view.splash.SplashActivity;

/**
 * Implemented by the activity component; SplashActivity casts its component to this type.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
