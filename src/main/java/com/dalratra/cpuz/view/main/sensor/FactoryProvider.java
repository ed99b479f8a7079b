package com.dalratra.cpuz.view.main.sensor;

import androidx.fragment.app.p_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.j_2;

import o2.w_2;

import y7.a_2;

import app.collections.e_2;

/**
 * Prefers the owner's own j() factory. It falls back to the fragment's j() when the owner is not a
 * j_2 or returns null.
 */
public
final class FactoryProvider extends e_2 implements a_2 {
    public final p_2 $this_viewModels;
    public final a_2 $ownerProducer;

    public FactoryProvider(a_2 ownerProducer, p_2 fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Object invoke = this.$ownerProducer.invoke();
        if (!(invoke instanceof j_2)) {
            invoke = null;
        }
        j_2 owner = (j_2) invoke;
        g0_2.b_2 factory = owner != null ? owner.j() : null;
        if (factory == null) {
            factory = this.$this_viewModels.j();
        }
        w_2.m(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
