/*
 * Gives the settings fragment Hilt injection. On attach it wraps the fragment's context and then
 * injects the fragment once through a component that is built lazily on first use. The same
 * wrapper is what getContext returns, and the layout inflater is rebuilt over a Hilt wrapper. View
 * models come from Hilt's fragment factory layered over the default one.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.activity.ObservingFragment;

public abstract class HiltFragmentBase extends ObservingFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in generatedComponent() sees a fully built manager from other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean componentInjected = false;
    public boolean getContextFixDisabled;
    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity that the existing wrapper was built
        // from; a different activity fails the check.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Whichever path first needs the component builds it, and injectOnce is
                    // usually that path.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    /**
     * Built once; getContextFixDisabled is recorded with it and is not updated later.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is used because the overridden getContext calls back into this
            // method and would recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectOnce() {
        if (this.componentInjected) {
            return;
        }
        // The flag is set before injecting, so a later onAttach skips injection even if this
        // attempt threw. The component must implement SettingsFragmentInjector and this object
        // must be a SettingsFragment, or the casts fail.
        this.componentInjected = true;
        ((SettingsFragmentInjector) generatedComponent()).inject((SettingsFragment) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the superclass factory, so view models requested
        // here are resolved through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh inflater over a Hilt context wrapper around the superclass inflater, so
        // views inflated for this fragment see that context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and the getContext fix is not disabled.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        // Also called here so getContext works even before onAttach has built the wrapper.
        initContextWrapper();
        return this.contextWrapper;
    }
}
