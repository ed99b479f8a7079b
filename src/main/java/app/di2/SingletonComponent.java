package app.di2;

import app.ui.MainInjector;
import app.ui.splash.SplashActivityInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of ActivityComponentImpl; gathers the activity-level injector interfaces.
 */
public abstract class SingletonComponent implements MainInjector,
    SplashActivityInjector,
    l7.a_2.a_3,
    dagger.hilt.android.internal.managers.f_2.a_2,
    GeneratedComponent {}
