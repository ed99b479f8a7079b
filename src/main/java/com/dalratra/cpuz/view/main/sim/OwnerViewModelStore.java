/*
 * Resolves the ViewModelStore of whatever owner the producer returns, so ViewModels requested
 * through it live as long as that owner.
 */
package com.dalratra.cpuz.view.main.sim;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the owner returned by the owner producer.
 */
public final class OwnerViewModelStore extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    @Override
    public Object invoke() {

        // The cast throws ClassCastException if the producer yields something that is not a
        // ViewModelStoreOwner, and a null store fails the check below.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();

        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");

        return store;
    }

    public OwnerViewModelStore(Function0 ownerProducer) {

        super(0);

        this.ownerProducer = ownerProducer;
    }
}
