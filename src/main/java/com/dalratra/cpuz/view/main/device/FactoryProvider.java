/*
 * Produces the ViewModelProvider.Factory that createViewModelLazy uses when the view model is
 * first requested, preferring the owner's default factory.
 */
package com.dalratra.cpuz.view.main.device;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Supplies the owner's default view model factory, falling back to the fragment's.
public final class FactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // Owners that do not implement HasDefaultViewModelProviderFactory yield null here and go
        // straight to the fallback.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = null;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // With OwnerProvider as the producer the owner is the fragment itself, so both branches
        // reach the same fragment's factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if both lookups produced null, rather than handing null to the lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }

    public FactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
