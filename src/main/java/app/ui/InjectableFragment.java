/*
 * Base fragment that builds its Hilt fragment component lazily, wraps the attach context through
 * Hilt and injects MainFragment once on attach. Both onAttach overloads call initContextIfNeeded
 * and then injectIfNeeded. getContext and onGetLayoutInflater hand out the wrapped context instead
 * of the raw one.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.activity.ObservingFragment;

import com.dalratra.cpuz.view.main.MainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends ObservingFragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context; it is built once and kept from then on.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    /**
     * When false, getContext returns null while the fragment has no base context; the value is
     * read once, when the wrapper is created.
     */
    public boolean getContextFixDisabled;
    public final Object lock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity than the one the wrapper was built from fails the
        // check below, because the wrapper would still point at the old activity.
        boolean sameActivity = true;
        if (contextWrapper != null) {
            if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as in the activity: the manager is created under the lock
        // only if no other thread has done so.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The wrapper is built only once and reused afterwards. getContextFixDisabled is recorded at the
     * same moment.
     */
    public final void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    /**
     * Both onAttach overloads call this. The flag keeps injection to a single run, and the
     * cast only succeeds for MainFragment.
     */
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainFragmentInjector) generatedComponent()).inject((MainFragment) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment whose base context is null returns null. With
        // the fix disabled, it returns the stored wrapper even though the base context is gone.
        // Before the first attach the flag is still false, so a null base gives null.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }
}
