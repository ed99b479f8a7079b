package com.dalratra.cpuz.view.main.sim;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.NullChecks;
import functions.Producer;
import runtime.LambdaBase;

/**
 * Supplies the ViewModelStore of the owner returned by the owner producer.
 */
public final class OwnerViewModelStore extends LambdaBase implements Producer {

    public final Producer ownerProducer;

    @Override
    public Object produce() {

        // The produced owner must implement ViewModelStoreOwner, or this cast throws
        // ClassCastException. The owner producer is asked again on every call.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.produce()).getViewModelStore();

        NullChecks.checkExpressionNotNull(store, "ownerProducer().viewModelStore");

        return store;
    }

    public OwnerViewModelStore(Producer ownerProducer) {

        super(0);

        this.ownerProducer = ownerProducer;
    }
}
