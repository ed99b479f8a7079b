/*
 * Supplies the ViewModelProvider.Factory that createViewModelLazy uses for SensorViewModel, once
 * per call. The owner comes fresh from ownerProducer each time, and the held fragment is consulted
 * only when that owner yields nothing. SensorFragment's producer returns the fragment itself, so
 * both paths end at one fragment.
 */
package com.dalratra.cpuz.view.main.sensor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's own default factory. It falls back to the fragment's default factory when the
 * owner is not a HasDefaultViewModelProviderFactory or returns null.
 */
public
final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public FactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object producedOwner = this.ownerProducer.invoke();
        // A null result fails the instanceof test as well and goes down the fallback path.
        if (!(producedOwner instanceof HasDefaultViewModelProviderFactory)) {
            producedOwner = null;
        }
        HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) producedOwner;
        ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Throws NullPointerException rather than returning null if the fragment also yields no
        // factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
