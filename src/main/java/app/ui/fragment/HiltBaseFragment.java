/*
 * Gives an ObservingFragment Hilt injection by acting as the fragment's generated component
 * manager. The first attach wraps the base context through FragmentComponentManager, then injects
 * once through the generated component. Views inflated from the layout inflater use that wrapper,
 * and view models come from Hilt's factory. Injection casts the instance to BatteryFragment, so it
 * must be one.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalratra.cpuz.view.main.battery.BatteryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.activity.ObservingFragment;

abstract public class HiltBaseFragment extends ObservingFragment implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    /**
     * Read from the base context when the wrapper is first created; it decides what getContext
     * returns once the fragment is detached.
     */
    public boolean getContextFixDisabled;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // When the fix is active and the fragment is detached, null is returned instead of the old
        // wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hilt fragments must not be re-attached to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper is created before injection, so getContext already returns it while
        // dependencies are set.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater gives inflated views the Hilt context of this fragment.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager once, even when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    public final void initContextWrapper() {
        // Created only on the first attach and reused afterwards, which is why onAttach(Activity)
        // rejects attaching to a different activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a repeated attach (both onAttach overloads can
            // run) does not inject twice.
            injected = true;
            ((BatteryFragmentInjector) generatedComponent()).injectBatteryFragment((BatteryFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained through the fragment can be built
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
