/*
 * Picks the factory for an owner-scoped ViewModel lazy. It asks the owner producer for the owner
 * and uses that owner's default factory when it offers one; otherwise it uses the given fragment's
 * default factory.
 */
package com.dalratra.cpuz.view.main.sim;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default ViewModel factory, falling back to the fragment's one.
 */
public final class OwnerViewModelFactory extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final Fragment fragment;

    @Override
    public Object invoke() {

        // The producer is called on every invoke, not once at construction.
        Object owner = this.ownerProducer.invoke();

        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;

        ViewModelProvider.Factory factory = null;

        HasDefaultViewModelProviderFactory factoryOwner;

        // An owner that does not implement HasDefaultViewModelProviderFactory leaves factory null
        // and goes straight to the fallback.
        if (isFactoryOwner) {

            factoryOwner = (HasDefaultViewModelProviderFactory) owner;

        } else {

            factoryOwner = null;
        }

        if (factoryOwner != null) {

            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }

        // Also reached when the owner returns a null factory.
        if (factory == null) {

            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");

        return factory;
    }

    public OwnerViewModelFactory(Function0 ownerProducer, Fragment fragment) {

        super(0);

        this.ownerProducer = ownerProducer;

        this.fragment = fragment;
    }
}
