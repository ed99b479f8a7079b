package com.dalratra.cpuz.view.main.more;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import o2.w_2;

import y7.a_2;

import app.collections.e_2;

/**
 * The produced owner is cast to i0_2 without a check. A producer returning anything else throws
 * ClassCastException.
 */
public
final class StoreProvider extends e_2 implements a_2 {
    public final a_2 $ownerProducer;

    public StoreProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        h0_2 store = ((i0_2) this.$ownerProducer.invoke()).l();
        w_2.m(store, "ownerProducer().viewModelStore");
        return store;
    }
}
