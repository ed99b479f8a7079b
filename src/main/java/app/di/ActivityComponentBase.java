/*
 * Combines Hilt's activity component with the main and splash activity injectors and the entry
 * points for view model factories and fragment builders; ActivityComponentImpl supplies each
 * method.
 */
package app.di;

import app.ui.MainActivityInjector;
import app.ui.splash.SplashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements ActivityComponent, MainActivityInjector,
    SplashActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {}
