package com.dalratra.cpuz.view.main.sensor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's own j() factory. It falls back to the fragment's j() when the owner is not a
 * j_2 or returns null.
 */
public
final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Function0 $ownerProducer;

    public FactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Object invoke = this.$ownerProducer.invoke();
        if (!(invoke instanceof HasDefaultViewModelProviderFactory)) {
            invoke = null;
        }
        HasDefaultViewModelProviderFactory owner = (HasDefaultViewModelProviderFactory) invoke;
        ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
