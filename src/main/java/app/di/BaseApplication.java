/*
 * Holds the application's root dependency graph and exposes it through generatedComponent().
 * ApplicationComponentManager builds that graph from a DaggerAppComponent bound to this
 * application's context, and onCreate uses the same graph to inject the application.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The supplier runs only when the manager first builds the component, so this is not used
     * while the application is still being constructed.
     */
    public final ApplicationComponentManager hiltManager =
            new ApplicationComponentManager(
                    () -> new DaggerAppComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return hiltManager.generatedComponent();
    }

    /**
     * Injects before super.onCreate(). A subclass other than com.dalratra.cpuz.Application fails
     * here with ClassCastException.
     */
    @Override
    public void onCreate() {
        ((AppInjector) hiltManager.generatedComponent()).inject(
                (com.dalratra.cpuz.Application) this);
        super.onCreate();
    }
}
