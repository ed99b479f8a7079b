/*
 * Yields the ViewModelProvider.Factory for the view model lazy. It asks the producer for an owner
 * and uses that owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it falls back to the default
 * factory of the fragment given at construction.
 */
package com.dalratra.cpuz.view.main.camera;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment owner;

    @Override
    public ViewModelProvider.Factory invoke() {
        Object producedOwner = this.ownerProducer.invoke();
        HasDefaultViewModelProviderFactory factoryOwner = producedOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) producedOwner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        // An owner that is not a HasDefaultViewModelProviderFactory, or returns no factory, ends
        // up here with the fragment's own factory.
        if (factory == null) {
            factory = this.owner.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public FactoryProvider(Function0 ownerProducer, Fragment owner) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.owner = owner;
    }
}
