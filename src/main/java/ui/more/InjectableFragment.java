/*
 * Base fragment that, on attach, wraps the host context in a component-aware ContextWrapper and
 * then injects the fragment once through a lazily built FragmentComponentManager. Both onAttach
 * overloads create the wrapper before injecting, and the injected flag stops a repeated attach
 * from injecting twice. getContext and the layout inflater both hand out wrapped contexts, so
 * views and code that use them see the component. The view model factory is wrapped in the same
 * way.
 */
package ui.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.activity.ObservingFragment;

import com.dalratra.cpuz.view.main.more.MoreFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Base of MoreFragment that wraps its context and injects it from the generated component. */
public abstract class InjectableFragment extends ObservingFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first use in generatedComponent; volatile so a second thread sees the finished
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // contextWrapper survives from a first attach, so attaching again to a different activity
        // fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled=false;

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock ensures that only one manager is built when two
        // threads race here.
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
        // Built once; later attaches and getContext calls reuse the same wrapper.
        if (contextWrapper ==null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled= FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject again.
            injected=true;
            ((MoreInjector)generatedComponent()).inject((MoreFragment) this);
        }
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Obtain the factory of the Fragment
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // Wrap the base factory
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    @Nullable
    @Override
    public Context getContext() {
        // When detached and the fix is on, this returns null rather than the stale wrapper; with
        // the fix disabled, the old wrapper is still returned.
        if (super.getContext()==null && !getContextFixDisabled) return null; //fragment has been detached, context unavailable
        initContextWrapper();
        return contextWrapper;
    }
}
