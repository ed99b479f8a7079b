/*
 * Base fragment that sets up a Hilt component per fragment and injects the fragment when attached.
 * onAttach wraps the host context for the component, then injects once through
 * LanguageFragmentInjector. getContext and onGetLayoutInflater hand out wrapped contexts so
 * lookups reach the component. The manager is built lazily under a lock, and injectFragment's cast
 * requires the subclass to be a LanguagesFragment.
 */
package app.view.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.ObservingFragment;

import androidx.lifecycle.ViewModelProvider;

import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectedFragment extends ObservingFragment implements GeneratedComponentManager<Object> {

    /**
     * volatile is needed for the double-checked locking in generatedComponent. Without it another
     * thread could see a partly built FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager; later reads skip the lock.
     */
    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;
    public boolean getContextFixDisabled;
    /**
     * Set before injection runs, so both onAttach overloads and later re-attaches inject at most
     * once.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach passes only if the existing wrapper belongs to this same activity.
        // Attaching to a different activity fails the state check.
        boolean sameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment, so they can reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer null check lets later calls skip synchronizing. The inner check stops two
        // threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The fix flag is read once, from the context at first attach, and kept for later
            // getContext calls.
            this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentInjector) this.generatedComponent()).injectLanguageFragment((LanguagesFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only when super.getContext() is null and getContextFixDisabled is false. Otherwise the
        // wrapped context is built on demand.
        if (super.getContext() == null && !this.getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
