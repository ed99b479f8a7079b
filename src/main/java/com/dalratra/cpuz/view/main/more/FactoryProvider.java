/*
 * Builds the ViewModelProvider.Factory that createViewModelLazy uses, once per invocation and with
 * no arguments. Each call asks ownerProducer for a fresh owner, and the fragment held here is used
 * only as the fallback source. MoreFragment passes a producer that returns the fragment itself, so
 * both routes reach the same fragment.
 */
package com.dalratra.cpuz.view.main.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Prefers the owner's own default factory. It falls back to the fragment's when the owner is not a
 * HasDefaultViewModelProviderFactory or returns null.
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
        Object owner = this.ownerProducer.invoke();
        // A producer result of null also fails the instanceof test, so it takes the fallback path
        // too.
        if (!(owner instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        }
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If even the fragment yields null, this throws NullPointerException instead of returning
        // null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
