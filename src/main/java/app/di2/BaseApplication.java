package app.di2;

import android.app.Application;

public abstract class BaseApplication extends Application implements n7.b_2 {

    public final dagger.hilt.android.internal.managers.d_2 hiltManager =
            new dagger.hilt.android.internal.managers.d_2(
                    new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object f() {
        return hiltManager.f();
    }

    /**
     * Injects before super.onCreate(). A subclass other than com.dalratra.cpuz.Application fails
     * here with ClassCastException.
     */
    @Override
    public void onCreate() {
        ((AppInjector) hiltManager.f()).inject(
                (com.dalratra.cpuz.Application) this);
        super.onCreate();
    }
}
