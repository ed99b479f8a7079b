/*
 * Returns the ViewModelStore of whatever the producer yields, so the lazy keeps its view model in
 * that owner's store; a result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.dalratra.cpuz.view.main.battery;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
