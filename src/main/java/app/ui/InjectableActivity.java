/*
 * Base activity that builds its Hilt activity component lazily and routes default view-model
 * creation through Hilt. The injection itself is started from the context-available callback
 * registered in the constructor.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.activity.BaseNetworkActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseNetworkActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityComponentCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
