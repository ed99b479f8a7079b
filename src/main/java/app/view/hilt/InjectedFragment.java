package app.view.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.ObservingFragment;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.g0_2;

import com.dalratra.cpuz.view.main.settings.language.LanguagesFragment;

import components.ComponentManager;

import contextfix.ContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import factories.ViewModelFactories;

/**
 * Builds its component lazily and injects once. injectFragment casts this to LanguagesFragment, so
 * any other subclass fails there with a ClassCastException.
 */
public abstract class InjectedFragment extends ObservingFragment implements ComponentManager {

    /**
     * volatile is needed for the double-checked locking in generatedComponent. Without it another
     * thread could see a partly built f_2.
     */
    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public ContextWrapper componentContext;
    public boolean useParentContext;
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        this.L = true;
        ContextWrapper contextWrapper = this.componentContext;
        // The check passes when no context has been built yet or when the stored one resolves to
        // this same activity. Per the message, the fragment must not be retained across
        // activities.
        boolean sameActivity = contextWrapper == null || f_2.c(contextWrapper) == activity;
        m_2.b(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Both entry points call these two methods. Each one acts only once, so repeat calls are
        // harmless.
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater super_ = super.M(savedInstanceState);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(super_, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public void G(Context context) {
        super.G(context);
        initializeComponentContext();
        injectFragment();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.m(), this);
            this.useParentContext = ContextFix.isDisabled(super.m());
        }
    }

    public void injectFragment() {
        // The flag is set before injecting, so a later call never injects again.
        if (!this.injected) {
            this.injected = true;
            ((LanguageFragmentInjector) this.generatedComponent()).injectLanguageFragment((LanguagesFragment) this);
        }
    }

    @Override
    public g0_2.b_2 j() {
        return ViewModelFactories.forFragment(this, super.j());
    }

    @Override
    public Context m() {
        // Returns null only when super.m() is null and useParentContext is false. Otherwise the
        // wrapped context is built on demand.
        if (super.m() == null && !this.useParentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
