package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0_2;

import app.activity.ObservingFragment;

import com.dalratra.cpuz.view.main.MainFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class InjectableFragment extends ObservingFragment implements n7.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected = false;
    public boolean isLegacyContext;
    public final Object lock = new Object();

    @Override
    public void F(Activity activity) {
        this.L = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (contextWrapper != null) {
            if (dagger.hilt.android.internal.managers.f_2.c(contextWrapper) != activity) {
                sameActivity = false;
            }
        }
        androidx.appcompat.widget.m_2.b(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater M(Bundle bundle) {
        LayoutInflater inflater = super.M(bundle);
        // The inflater is rewrapped so views inflated here get the fragment-scoped context.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    /**
     * The wrapper is built only once and reused afterwards. isLegacyContext is recorded at the
     * same moment.
     */
    public final void initContextIfNeeded() {
        if (this.contextWrapper == null) {
            Context contextSuper = super.m();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(contextSuper, this);
            this.isLegacyContext = j7.a_2.a(super.m());
        }
    }

    @Override
    public void G(Context context) {
        super.G(context);
        initContextIfNeeded();
        injectIfNeeded();
    }

    /**
     * Both attach paths, F and G, call this. The flag keeps injection to a single run, and the
     * cast only succeeds for MainFragment.
     */
    public void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((MainFragmentInjector) f()).inject((MainFragment) this);
    }

    @Override
    public g0_2.b_2 j() {
        return l7.a_2.b(this, super.j());
    }

    @Override
    public Context m() {
        if (super.m() == null && !this.isLegacyContext) {
            return null;
        }
        initContextIfNeeded();
        return this.contextWrapper;
    }
}
