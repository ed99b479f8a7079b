/*
 * Joins AppInjector, Hilt's fragment-context and activity-retained-builder entry points, and the
 * GeneratedComponent marker into one abstract type.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares nothing itself, so a concrete subclass must implement every method these interfaces
 * require.
 */
public abstract class SingletonComponentBase implements AppInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
