package com.dalratra.cpuz.view.main.system;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.NullChecks;

import functions.NoArgFunction;

import runtime.LambdaBase;

public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final NoArgFunction ownerProducer;

    public ViewModelStoreProvider(NoArgFunction ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The produced owner must be a ViewModelStoreOwner, or the cast throws. The store is read
        // on each call and never cached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        NullChecks.checkExpressionNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
