package app.settings2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.g0_2;

import com.dalratra.cpuz.view.main.settings.SettingsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.activity.ObservingFragment;

/**
 * Hilt fragment base: keeps one context wrapper and one component, and injects only once per
 * instance.
 */
public abstract class HiltFragmentBase extends ObservingFragment implements n7.b_2 {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked read in f() sees a fully built manager from other threads.
     */
    public volatile f_2 componentManager;
    public boolean componentInjected = false;
    public boolean contextIsHilt;
    public final Object componentLock = new Object();

    @Override
    public void F(Activity activity) {
        this.L = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds on the first attach, when no wrapper exists yet, or when the existing wrapper maps
        // back to this same activity.
        m_2.b(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Object f() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        initContextWrapper();
        injectOnce();
    }

    /**
     * Built once; contextIsHilt is recorded with it and is not updated later.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.m(), this);
            this.contextIsHilt = j7.a_2.a(super.m());
        }
    }

    /**
     * Both attach callbacks call this, so only the first call injects.
     */
    public void injectOnce() {
        if (this.componentInjected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early. The cast means
        // only a SettingsFragment can use this base.
        this.componentInjected = true;
        ((SettingsFragmentInjector) f()).inject((SettingsFragment) this);
    }

    @Override
    public g0_2.b_2 j() {
        return l7.a_2.b(this, super.j());
    }

    @Override
    public LayoutInflater M(Bundle bundle) {
        LayoutInflater superInflater = super.M(bundle);
        // Views inflated here get a context tied to this fragment rather than to the bare
        // inflater.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(superInflater, this));
    }

    @Override
    public Context m() {
        // Returns null only while there is no base context and the context was not marked as Hilt.
        if (super.m() == null && !this.contextIsHilt) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
