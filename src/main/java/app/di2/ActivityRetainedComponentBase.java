package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of DaggerAppComponent; it must therefore implement AppInjector.inject.
 */
public abstract class ActivityRetainedComponentBase implements AppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.c_2.a_2,
    GeneratedComponent {
}
