package app.ui;

import androidx.lifecycle.g0_2;

import app.activity.BaseNetworkActivity;

public abstract class InjectableActivity extends BaseNetworkActivity implements n7.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    public InjectableActivity() {
        // The injection callback is registered in the constructor, before any lifecycle step can
        // run.
        n(new ActivityComponentCallback(this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field means the manager is built at most once and
        // other threads see it fully built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public g0_2.b_2 j() {
        return l7.a_2.a(this, super.j());
    }
}
