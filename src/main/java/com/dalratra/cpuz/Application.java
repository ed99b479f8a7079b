package com.dalratra.cpuz;

import android.os.RemoteException;

import app.di2.BaseApplication;

import app.dynamic.b_2;

import java.util.Objects;

import ads.bl;
import ads.ex;
import ads.mn;
import ads.no;
import ads.to;
import ads.ux0;

import p2.v0_2;

public final class Application extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        mn manager = mn.a();

        // The whole check-and-setup sequence runs under this lock, so concurrent callers cannot
        // both pass the two flag checks.
        synchronized(manager.b)
        {
            if (!manager.d_4) {
                if (!manager.e) {

                    // Set before any setup call and never cleared here. A caught RemoteException
                    // still leaves it set, so this block does not run again.
                    manager.d_4 = true;

                    try {

                        // ux0.k is created on first use only. Later passes reuse the existing
                        // instance.
                        if (ux0.k == null) {
                            ux0.k = new ux0();
                        }
                        ux0.k.d(this, null);

                        manager.c(this);

                        manager.c.x3(new ex());

                        manager.c.b();

                        manager.c.D1(null, new b_2<>(null));

                        Objects.requireNonNull(manager.f);
                        Objects.requireNonNull(manager.f);

                        to.a(this);

                        no<Boolean> flag = to.i3;

                        bl store = bl.d;

                        Boolean enabled = store.c.a(flag);

                        if (!enabled) {
                            if (!manager.b().endsWith("0")) {
                                v0_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                manager.g = new ux0(manager);
                            }

                        }

                    } catch (RemoteException er) {
                        v0_2.j("MobileAdsSettingManager initialization failed", er);

                    }
                }
            }
        }

    }

}
