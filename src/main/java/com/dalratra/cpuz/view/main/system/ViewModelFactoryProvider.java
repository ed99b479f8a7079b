/*
 * Supplies the ViewModelProvider factory for the lazy view model lookup. It asks the owner
 * producer for its owner and uses that owner's default factory when it has one. Otherwise, or when
 * that factory is null, it falls back to the given fragment's default factory.
 */
package com.dalratra.cpuz.view.main.system;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefault;
        // With the fragment provider as the owner, both branches end at the same fragment's
        // factory.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefault = (HasDefaultViewModelProviderFactory) owner;

        } else {
            hasDefault = null;
        }
        if (hasDefault != null) {
            factory = hasDefault.getDefaultViewModelProviderFactory();
        }

        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
